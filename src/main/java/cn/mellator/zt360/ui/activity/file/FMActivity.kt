/*
 * Shows the app's files in a two-column grid from FMViewModel, playing a tapped file or, in edit
 * mode, toggling its selection so the bottom bar can lock, unlock or delete the selected items.
 * Each click listener set in onCreate goes through a companion handler that calls back into the
 * activity's private members. Every bulk action runs its FMAgent call inside blockFM, which shows
 * a spinner dialog with a cancel button for at least MIN_WAIT_TIME_MS, and then reloads the list
 * with loadRv once the launched job ends. sIsEditMode is the shared switch read by the adapter's
 * click listener and flipped only by toggleEditView.
 */
package cn.mellator.zt360.ui.activity.file

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.HandlerThread
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.mellator.zt360.R
import cn.mellator.zt360.databinding.ActivityFmBinding
import cn.mellator.zt360.module.shop.activity.gone
import cn.mellator.zt360.module.shop.activity.visible
import cn.mellator.zt360.ui.activity.BaseActivity
import cn.mellator.zt360.ui.activity.VideoPlayerActivity
import cn.mellator.zt360.widget.SpaceItemDecoration
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.lang.reflect.Field
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.GlobalLogger
import util.Reflector
import toast.ToastHelper

class FMActivity : BaseActivity(), IFMView {
    private val tag = "FMActivity"

    /**
     * Minimum time in milliseconds that blockFM keeps its dialog on screen; work that takes 400 ms
     * is followed by a 1100 ms delay.
     */
    private val MIN_WAIT_TIME_MS = 1500

    private lateinit var sBinding: ActivityFmBinding
    /**
     * Read on every grid tap to choose between toggling selection and playing the file.
     */
    var sIsEditMode = false
    private lateinit var sViewModel: FMViewModel
    /**
     * Stays null until invokeGsvVideoHandler finishes its reflective setup, and that setup runs
     * only while this is null.
     */
    var mGsyVideoManager: GSYVideoManager? = null
    /**
     * Created on first use, which is loadRv's setList; the listener keeps a reference to this
     * activity.
     */
    private val sAdapter: FMAdapter by lazy {
        FMAdapter().apply {
            setOnItemClickListener { _, _, position ->
                // in edit mode a tap toggles the item's selection
                if (sIsEditMode) {
                    val item = getItem(position)
                    // Only the tapped cell is redrawn, and onUpdateCB then brings the select-all
                    // checkbox in line with the new selection.
                    item.isChecked = !item.isChecked
                    notifyItemChanged(position)
                    onUpdateCB()
                } else {
                    // outside edit mode a tap highlights the file and plays it
                    onUpdateItem(position, getItem(position))
                    // The file is passed to the player only by its path under the "path" extra.
                    startActivity(
                        Intent(this@FMActivity, VideoPlayerActivity::class.java)
                            .putExtra("path", getItem(position).path)
                    )
                }
            }
        }
    }
    /**
     * Lazy, so the layout manager and the 10-unit spacing are set once, the first time loadRv
     * attaches the adapter, after setContentView has filled sBinding.
     */
    private val sRv by lazy {
        sBinding.rvContent.apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(10))
        }
    }

    /**
     * Runs block as a child of a main-thread scope while a spinner titled with title is shown, and
     * returns its result. If the dialog's cancel button cancels op1, await throws a
     * CancellationException, so everything after it here and in the caller's launch block is
     * skipped, and the dialog is closed by its own button handler instead.
     */
    private suspend fun blockFM(
        title: String,
        block: suspend CoroutineScope.() -> List<FMData>
    ): List<FMData> =
        withContext(Dispatchers.Main) {
            val op1 = async { block() }
            // The cancel callback needs op1, so the async job must exist before the dialog is
            // built.
            val pb = createDialog(this@FMActivity, title) {
                GlobalLogger.INSTANCE.debug(tag, "cancel=$title")
                op1.cancel()
            }
            GlobalLogger.INSTANCE.debug(tag, "fmOp1=${Thread.currentThread().name}")
            pb.show()
            val t1 = SystemClock.uptimeMillis()
            val result = op1.await()
            val total = SystemClock.uptimeMillis() - t1
            // keep the dialog visible for at least MIN_WAIT_TIME_MS
            if (total < MIN_WAIT_TIME_MS) {
                val op2 = async {
                    delay(abs(MIN_WAIT_TIME_MS - total))
                }
                op2.await()
            }
            GlobalLogger.INSTANCE.debug(tag, "fmOp2=")
            pb.dismiss()
            result
        }

    /**
     * Not cancelable, so back or an outside touch cannot close it; only the button can, and it
     * runs cancel before dismissing.
     */
    private fun createDialog(
        context: Context,
        title: String,
        cancel: () -> Unit
    ): ProgressDialog {
        val pb = ProgressDialog(context)
        pb.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pb.setTitle(title)
        pb.setCancelable(false)
        pb.setButton(context.getString(R.string.tv_cancel)) { i: DialogInterface, _ ->
            GlobalLogger.INSTANCE.debug(tag, "createDialog() cancel=$title")
            cancel()
            i.dismiss()
        }
        return pb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sBinding = DataBindingUtil.setContentView(this, R.layout.activity_fm)
        // Lets LiveData-bound expressions in the layout follow this activity's lifecycle.
        sBinding.lifecycleOwner = this

        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        sViewModel = ViewModelProvider(this)[FMViewModel::class.java]
        sBinding.ivBack.setOnClickListener {
            onBackClick(this, it)
        }
        sBinding.ivBack2.setOnClickListener {
            onBackButtonClick(this, it)
        }
        sBinding.llEdit.setOnClickListener {
            onEditToggleClick(this, it)
        }
        sBinding.llCancel.setOnClickListener {
            onCancelEditClick(this, it)
        }
        sBinding.llAllSelect.setOnClickListener {
            onSelectAllToggleClick(this, it)
        }
        sBinding.cbAllSelected.setOnClickListener {
            onAllSelectedClick(this, it)
        }
        sBinding.llLock.setOnClickListener {
            onLockClick(this, it)
        }
        sBinding.llUnlock.setOnClickListener {
            onUnlockClick(this, it)
        }
        sBinding.llDelete.setOnClickListener {
            onDeleteClick(this, it)
        }
        // The first load happens after all listeners are in place.
        loadRv()
    }

    /**
     * Loads the list through the ViewModel and replaces the adapter's data. It is called from
     * onCreate and again after each lock, unlock or delete. Attaching the adapter here is the
     * first access of sRv, which sets up the grid.
     */
    @Suppress("INVISIBLE_SETTER")
    private fun loadRv() {
        coroutineScope.launch {
            val time = System.currentTimeMillis()
            val videoList = sViewModel.loadVideoList()
            sAdapter.setList(videoList)
            GlobalLogger.INSTANCE.debug(tag, "videoList=${videoList.size}")
            sRv.adapter = sAdapter
            onUpdateCB()
            val total = System.currentTimeMillis() - time
            GlobalLogger.INSTANCE.debug(
                tag,
                "total=${total}(ms)"
            )
        }
    }

    /**
     * Sets the select-all checkbox from the adapter's isAllSelected, so it reflects whatever
     * selection the adapter now holds.
     */
    fun onUpdateCB() {
        coroutineScope.launch {
            val allSelected = sAdapter.isAllSelected
            sBinding.cbAllSelected.isChecked = allSelected
        }
    }

    /**
     * Swaps the back bar for the edit bar or back, and on leaving edit mode clears the select-all
     * checkbox; either way the adapter is then told the new mode.
     */
    private fun toggleEditView() {
        if (!sIsEditMode) {
            sIsEditMode = true
            sBinding.constraintLayoutBack.gone()
            sBinding.constraintLayoutEdit.visible()
        } else {
            sIsEditMode = false
            sBinding.constraintLayoutBack.visible()
            sBinding.constraintLayoutEdit.gone()
            sBinding.cbAllSelected.isChecked = false
        }
        updateAdapterEdit()
    }

    private fun updateAdapterEdit() {
        coroutineScope.launch {
            sAdapter.onUpdateMode(sIsEditMode)
        }
    }

    /**
     * Marks every item as checked or unchecked, then hands the same list back to setList so the
     * grid redraws.
     */
    override fun allSelected(isAllSelected: Boolean) {
        coroutineScope.launch {
            sAdapter.data.let {
                it.forEach { item ->
                    item.isChecked = isAllSelected
                }
                sAdapter.setList(it)
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun delete(fmDataList: List<FMData>) {
        // An empty selection does nothing, with no dialog and no reload.
        if (fmDataList.isEmpty()) {
            return
        }
        // One locked item in the selection refuses the whole batch with a toast before anything is
        // deleted.
        fmDataList.forEach {
            if (it.type == FMType.LOCK) {
                ToastHelper.show(getString(R.string.tip_lock_no_delete), false)
                return
            }
        }
        coroutineScope.launch {
            val failedList = blockFM(getString(R.string.tip_delete)) {
                FMAgent.delete(fmDataList)
            }
            ToastHelper.show(getString(R.string.complete_delete), false)
            GlobalLogger.INSTANCE.debug(tag, "delete failedList=$failedList")
        }.invokeOnCompletion(
            onCancelling = false,
            invokeImmediately = true,
            handler = {
                loadRv()
            }
        )
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun lock(fmDataList: List<FMData>) {
        if (fmDataList.isEmpty()) {
            return
        }
        // Unlike delete, no check on the items' type is made before locking.
        coroutineScope.launch {
            val failedList = blockFM(getString(R.string.tip_lock)) {
                FMAgent.lock(fmDataList)
            }
            ToastHelper.show(getString(R.string.complete_lock), false)
            GlobalLogger.INSTANCE.debug(tag, "lock failedList=$failedList")
        }.invokeOnCompletion(
            onCancelling = false,
            invokeImmediately = true,
            handler = {
                GlobalLogger.INSTANCE.debug(tag, "lock invokeOnCompletion")
                loadRv()
            }
        )
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun unlock(fmDataList: List<FMData>) {
        if (fmDataList.isEmpty()) {
            return
        }
        coroutineScope.launch {
            val failedList = blockFM(getString(R.string.tip_unlock)) {
                FMAgent.unlock(fmDataList)
            }
            ToastHelper.show(getString(R.string.complete_unlock), false)
            GlobalLogger.INSTANCE.debug(tag, "unlock failedList=$failedList")
        }.invokeOnCompletion(
            onCancelling = false,
            invokeImmediately = true,
            handler = {
                loadRv()
            }
        )
    }

    override fun enterFreeFormMode() {
    }

    override fun exitFreeFormMode() {
    }

    /**
     * Starts a new HandlerThread, then on a background thread reflectively builds
     * GSYVideoBaseManager's nested MediaHandler with the shared manager and that thread's looper,
     * and stores it into the manager's mMediaHandler field.
     */
    private fun invokeGsvVideoHandler() {
        if (mGsyVideoManager == null) {
            val gsyVideoManager = GSYVideoManager.instance()
            val handlerThread = HandlerThread("gsy_video_handler")
            handlerThread.start()
            thread {
                try {
                    val handle = try {
                        Class.forName("com.shuyu.gsyvideoplayer.GSYVideoBaseManager\$MediaHandler")
                    } catch (ex: Exception) {
                        throw Reflector.ReflectException(ex)
                    }
                    val mediaHandle =
                        Reflector(handle).create(gsyVideoManager, handlerThread.looper).value

                    // replaces the manager's media handler so it runs on handlerThread
                    try {
                        // getField finds only public fields, including inherited ones; if that
                        // fails, each class up the superclass chain is searched for a declared
                        // field, and reaching the top without a match throws.
                        var owner: Class<*> = gsyVideoManager.javaClass
                        val field: Field = try {
                            Reflector.accessible(owner.getField("mMediaHandler"))
                        } catch (ex: NoSuchFieldException) {
                            lateinit var declared: Field
                            while (true) {
                                try {
                                    declared = Reflector.accessible(owner.getDeclaredField("mMediaHandler"))
                                    break
                                } catch (ex2: NoSuchFieldException) {
                                    owner = owner.superclass ?: throw Reflector.ReflectException(ex)
                                }
                            }
                            declared
                        }
                        field.set(
                            gsyVideoManager,
                            if (mediaHandle is Reflector) mediaHandle.value else mediaHandle
                        )
                    } catch (ex: Exception) {
                        throw Reflector.ReflectException(ex)
                    }
                    // Set only after the field was replaced; any failure is printed and leaves
                    // mGsyVideoManager null.
                    mGsyVideoManager = gsyVideoManager
                    GlobalLogger.INSTANCE.debug(tag, "mediaHandler $mediaHandle")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Each handler receives the activity explicitly so it can reach private members such as
     * sBinding and sAdapter; the view argument is not used.
     */
    companion object {
        fun onEditToggleClick(activity: FMActivity, view: View) {
            activity.toggleEditView()
        }

        /**
         * The row click flips the checkbox itself first, then applies its new state to every item.
         */
        fun onSelectAllToggleClick(activity: FMActivity, view: View) {
            activity.sBinding.cbAllSelected.isChecked =
                !activity.sBinding.cbAllSelected.isChecked
            activity.allSelected(activity.sBinding.cbAllSelected.isChecked)
        }

        fun onLockClick(activity: FMActivity, view: View) {
            // Only the items the adapter reports as selected are passed on; an empty result makes
            // lock return early.
            val fmDateList = activity.sAdapter.selected()
            activity.lock(fmDateList)
        }

        fun onDeleteClick(activity: FMActivity, view: View) {
            val fmDateList = activity.sAdapter.selected()
            activity.delete(fmDateList)
        }

        /**
         * A click on the checkbox has already toggled it, so only its current state is applied.
         */
        fun onAllSelectedClick(activity: FMActivity, view: View) {
            activity.allSelected(activity.sBinding.cbAllSelected.isChecked)
        }

        @Suppress("UNUSED_PARAMETER")
        fun onBackButtonClick(activity: FMActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * Cancelling edit mode is the same toggle as the edit button, so it leaves edit mode only
         * while edit mode is on.
         */
        fun onCancelEditClick(activity: FMActivity, view: View) {
            activity.toggleEditView()
        }

        @Suppress("UNUSED_PARAMETER")
        fun onUnlockClick(activity: FMActivity, view: View) {
            val fmDateList = activity.sAdapter.selected()
            activity.unlock(fmDateList)
        }

        @Suppress("UNUSED_PARAMETER")
        fun onBackClick(activity: FMActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
