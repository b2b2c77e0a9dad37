/*
 * Shows a screen for editing a vehicle plate, with a PlateView holding the number and style.
 * Tapping the plate opens a keyboard dialog whose callback writes the typed number back into the
 * view. A region list and a plate-background list drive the view model's region selection and the
 * view's plate type. Preview saves the type and number through the view model and queues a PNG
 * snapshot of the view under filesDir. It then applies the show-plate toggle to AvmController and
 * starts the launcher activity.
 */
package cn.mellator.zt360.ui.activity.mycar

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.BaseEditorDialog
import app.keyboard.FullKeyboardMode
import app.keyboard.PartialKeyboardMode
import cn.mellator.zt360.bean.PlateBgBean
import cn.mellator.zt360.bean.PlateRegionBean
import cn.mellator.zt360.databinding.ActivityPlateEditBinding
import cn.mellator.zt360.module.shop.activity.invisible
import cn.mellator.zt360.module.shop.activity.visible
import cn.mellator.zt360.ui.activity.BaseActivity
import cn.mellator.zt360.util.SPHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.quamedex.plate.view.PlateView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.megaview.avm.AvmController
import platekeyboard.KeyboardMode
import platekeyboard.PlateNumberCallback
import plate.PlateRegion
import plate.PlateType
import snapshot.ViewSnapshotRunnable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.GlobalLogger

class PlateEditActivity : BaseActivity(), PlateView.OnPlateClickListener {
    /**
     * Inflated on first access; initView then installs its root as the content view.
     */
    private val binding: ActivityPlateEditBinding by lazy {
        ActivityPlateEditBinding.inflate(layoutInflater)
    }

    private val tag = "PlateEditActivity"
    /**
     * Set in addCarObserver; initView reads it, so that call must come first.
     */
    private lateinit var mViewModel: PlateEditViewModel
    /**
     * Both adapters are created in initView, after the view-model observer is registered.
     */
    private lateinit var mPlateRegionAdapter: PlateRegionAdapter
    private lateinit var mPlateBgAdapter: PlateBgAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer below touches mPlateBgAdapter, which is created in initView. LiveData only
        // delivers once the activity is at least started, which is after onCreate has finished
        // both calls.
        addCarObserver()
        initView()
    }

    private fun addCarObserver() {
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[PlateEditViewModel::class.java]

        // Each emission replaces the background list. If the plate view has no number yet, it
        // restores the view model's cached number, if there is one.
        mViewModel.plateTypeIconLiveData.observe(this) {
            mPlateBgAdapter.setList(it)
            val plateNumber = binding.plateEditView.plateNumber
            if (plateNumber.isNullOrEmpty()) {
                mViewModel.cachePlateNumber?.let {
                    binding.plateEditView.plateNumber = it
                }
            }
        }
    }

    /**
     * Free-form mode changes need no handling on this screen.
     */
    override fun enterFreeFormMode() {

    }

    override fun exitFreeFormMode() {

    }

    /**
     * Explicit intent to this package's launcher activity, carrying angle_view_flag = 7.
     */
    private fun goLauncherActivity() {
        Intent().apply intent@{
            putExtra("angle_view_flag", 7)
            component = ComponentName(packageName, ActivityUtils.getLauncherActivity(Utils.getApp().packageName))
            startActivity(this)
        }
    }

    /**
     * true shows the region selector and hides the editor; false does the reverse.
     */
    private fun goPlateSelectorView(isVisible: Boolean) {
        if (isVisible) {
            invisible(binding.plateEditLayout)
            visible(binding.plateRegionSelectorLayout)
        } else {
            visible(binding.plateEditLayout)
            invisible(binding.plateRegionSelectorLayout)
        }
    }

    private fun initView() {
        setContentView(binding.root)

        binding.mineBack.setOnClickListener {
            finish()
        }

        binding.plateReset.setOnClickListener {
            resetPlate(it)
        }

        binding.platePreview.setOnClickListener {
            previewPlate()
        }

        binding.plateRegionIcon.setOnClickListener {
            goPlateSelectorView(true)
        }

        binding.plateEditView.setOnPlateClickListener(this)

        // The constructor passes WRAP, but the next lines set NOWRAP, so regions are laid out on a
        // single row.
        val mFlexBoxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        mFlexBoxLayoutManager.flexDirection = FlexDirection.ROW // 主轴为水平方向，左对齐
        mFlexBoxLayoutManager.flexWrap = FlexWrap.NOWRAP // 不折行
        binding.plateRegionSelectorRv.layoutManager = mFlexBoxLayoutManager
        mPlateRegionAdapter = PlateRegionAdapter()
        // Every region flagged as selected goes through setRegionTitle. If several are flagged,
        // the last one's name and icon stay on screen.
        mAllPlateRegion = mViewModel.getAllPlateRegion()
        mAllPlateRegion?.forEach {
            if (it.isSelected) setRegionTitle(it)
        }
        mPlateRegionAdapter.setList(mAllPlateRegion)
        binding.plateRegionSelectorRv.adapter = mPlateRegionAdapter
        // Picking a region records it and returns to the editor layout.
        mPlateRegionAdapter.setMPlateRegionClickListener(object : PlateRegionAdapter.PlateRegionClickListener {
            override fun onItemClick(item: PlateRegionBean) {
                setRegionTitle(item)
                goPlateSelectorView(false)
            }
        })

        binding.plateBgRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mPlateBgAdapter = PlateBgAdapter()
        binding.plateBgRv.adapter = mPlateBgAdapter
        // Restores the show-plate switch from preferences, defaulting to shown.
        binding.tb.isChecked = SPHelper.getBooleanValue("sp_plate_show_enable", true)
        mPlateBgAdapter.setMPlateIconClickListener(object : PlateBgAdapter.PlateIconClickListener {
            override fun onItemClick(item: PlateBgBean) {
                // Applies the chosen background's plate type on the main thread after a 100 ms
                // delay.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    binding.plateEditView.plateType = item.plateType
                }
            }

        })
        // Pushes the switch state to AvmController and persists it under the same key that is read
        // above.
        binding.tb.setOnClickListener {
            AvmController.setPlateVisible(binding.tb.isChecked)
            SPHelper.setBoolean("sp_plate_show_enable", binding.tb.isChecked)
        }
    }

    private fun previewPlate() {
        lifecycleScope.launch(Dispatchers.Main) {
            // An empty or null number is replaced with a single space before saving.
            if (binding.plateEditView.plateNumber.isNullOrEmpty()) {
                setPlateEmpty()

            }
            // Saving runs off the main thread. The snapshot is only posted to the view's queue, so
            // it runs later on the UI thread, sized 160×50, into common/plate/plate.png.
            withContext(Dispatchers.IO) {
                mViewModel.savePlateNumber(binding.plateEditView.plateType!!, binding.plateEditView.plateNumber!!)

                binding.plateEditView.post(
                    ViewSnapshotRunnable(
                        binding.plateEditView,
                        File(
                            filesDir.absoluteFile,
                            "common/plate/plate.png"
                        ),
                        Pair(160, 50),
                        null
                    )
                )
                AvmController.setPlateVisible(binding.tb.isChecked)
            }
            // Runs after the IO block returns, possibly before the posted snapshot has executed.
            goLauncherActivity()
        }
    }

    private fun resetPlate(v: View) {
        GlobalLogger.INSTANCE.info(tag, "resetPlate")
        setPlateEmpty()
    }

    /**
     * Uses a single space, so a later isNullOrEmpty check on the number is false.
     */
    private fun setPlateEmpty() {
        binding.plateEditView.plateNumber = " "
    }

    private var mAllPlateRegion: List<PlateRegionBean>? = null
    /**
     * Updates the view model's selection first, then the label text and icon.
     */
    private fun setRegionTitle(item: PlateRegionBean) {
        mViewModel.selectPlateRegion(item)
        binding.plateRegionTv.text = item.name
        binding.plateRegionIcon.setImageResource(item.res)
    }

    private fun showPlateEditor() {
        val inputMode: KeyboardMode = KeyboardMode.Partial
        val dialogFragment: DialogFragment = when (inputMode) {
            KeyboardMode.Full -> FullKeyboardMode()
            KeyboardMode.Partial -> PartialKeyboardMode()
        }
        dialogFragment.showNow(supportFragmentManager, null)
    }

    /**
     * A null style opens no keyboard. China, Hong Kong, Macao and Taiwan plates get the full
     * keyboard; every other region gets the partial one.
     */
    override fun onClick(view: PlateView, plateStyle: PlateType?) {
        if (plateStyle == null) return
        val inputMode = if (plateStyle.region in listOf(
                PlateRegion.China,
                PlateRegion.HongKong,
                PlateRegion.Macao,
                PlateRegion.Taiwan
            )
        ) KeyboardMode.Full else KeyboardMode.Partial
        val dialogFragment: DialogFragment = when (inputMode) {
            KeyboardMode.Full -> {
                FullKeyboardMode()
            }

            KeyboardMode.Partial -> {
                PartialKeyboardMode()
            }
        }
        // The number callback is attached only for BaseEditorDialog instances. It writes the
        // entered text straight into the tapped PlateView.
        if (dialogFragment is BaseEditorDialog) {
            dialogFragment.callback = PlateNumberCallback {
                view.plateNumber = it
            }
        }
        dialogFragment.showNow(supportFragmentManager, null)
    }
}
