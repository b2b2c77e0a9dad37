/*
 * Shows four selectable debug-mode entries in a flexbox grid. Tapping an entry saves its mode and
 * closes the screen, then posts a stop-record event and, in the background, waits for the front
 * camera to stop recording before posting a camera-capture event. Leaving through the back view or
 * the system back key instead shows the project dialog after a short delay. onCreate must call
 * initView before initData, because initView creates the adapter that initData fills; in the other
 * order the adapter safe-calls are skipped and the list stays empty.
 */
package cn.mellator.zt360.ui.activity

import app.util.CommonUtils
import app.log.GlobalLogger

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.mellator.zt360.R
import cn.mellator.zt360.bean.DebugModeBean
import cn.mellator.zt360.common.DVRApplication
import cn.mellator.zt360.library.common.widget.PressImageView
import cn.mellator.zt360.ui.activity.helper.debug.WaitRecord
import cn.mellator.zt360.ui.adapter.DebugModeAdapter
import cn.mellator.zt360.util.Constant
import cn.mellator.zt360.util.SPHelper
import cn.mellator.zt360.widget.DebugItemDecoration

import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugActivity : BaseActivity(), View.OnClickListener {

    private var mAdapter: DebugModeAdapter? = null
    private var mData: List<DebugModeBean>? = null
    private var modeRv: RecyclerView? = null

    companion object {
        const val TAG = "DebugActivity"
    }

    /**
     * Waits 500 ms on an IO coroutine, then switches to the main dispatcher to post the dialog
     * event, so it runs after finish() has started.
     */
    private fun delayShowProjectDialog() {
        CommonUtils.createDefaultScope().launch(Dispatchers.IO) {
            delay(500)
            withContext(Dispatchers.Main) {
                Constant.BusTag.showProjectDialog()
            }
        }
    }

    override fun enterFreeFormMode() {
    }

    override fun exitFreeFormMode() {
    }

    // The adapter's data setter is internal to the library.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun initData() {
        // List order is display order, so position 0 saves mode 2, position 1 mode 4, position 2
        // mode 3 and position 3 mode 1.
        mData = mutableListOf(
            DebugModeBean(
                getString(R.string.tv_template_1),
                R.drawable.car2,
                2
            ),
            DebugModeBean(
                getString(R.string.tv_template_2),
                R.drawable.car4,
                4
            ),
            DebugModeBean(
                getString(R.string.tv_template_3),
                R.drawable.car3,
                3
            ),
            DebugModeBean(
                getString(R.string.tv_template_4),
                R.drawable.car1,
                1
            )
        )
        // The cast holds because mData was just built with mutableListOf.
        mAdapter?.setNewInstance(mData as MutableList<DebugModeBean>)
        mAdapter?.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    private fun initView() {
        modeRv = findViewById(R.id.debug_mode_rv)
        // Despite its name, this variable holds the layout manager. Portrait uses rows that wrap;
        // landscape uses columns that wrap, and only then adds DebugItemDecoration(60) to the
        // RecyclerView.
        val itemDecoration = if (ScreenUtils.isPortrait()) {
            FlexboxLayoutManager(modeRv!!.context, FlexDirection.ROW, FlexWrap.WRAP)
        } else {
            FlexboxLayoutManager(modeRv!!.context, FlexDirection.COLUMN, FlexWrap.WRAP).apply {
                modeRv!!.addItemDecoration(DebugItemDecoration(60))
            }
        }
        itemDecoration.justifyContent = JustifyContent.FLEX_START
        modeRv!!.layoutManager = itemDecoration
        mAdapter = DebugModeAdapter()
        modeRv!!.adapter = mAdapter
        findViewById<PressImageView>(R.id.back)?.setOnClickListener(this)
    }

    private fun onItemClick(position: Int) {
        // Indexes the same list handed to the adapter; for example, tapping the third item stores
        // mode 3.
        val mode = mData!![position].mode
        SPHelper.setDebugMode(mode)
        finish()
        // The stop-record event is posted before postCameraCapture starts waiting for recording to
        // stop.
        Constant.BusTag.postStopRecord()
        postCameraCapture()
    }

    private fun postCameraCapture() {
        GlobalLogger.INSTANCE.debug(TAG, "start waiting until stop recording.")
        // Uses applicationContext, so the work keeps going after this activity has finished. It
        // pauses 500 ms, then passes the front camera and 10 to WaitRecord.waitStopRecord, whose
        // stop callback posts postCameraCapture(true).
        CommonUtils.createDefaultScope().launch(Dispatchers.Default) {
            delay(500)
            val dvr = (applicationContext as DVRApplication).dvr
            val camera = dvr.frontCamera
            WaitRecord.waitStopRecord(object : WaitRecord.Callback {
                override fun stop() {
                    Constant.BusTag.postCameraCapture(true)
                    GlobalLogger.INSTANCE.debug(TAG, "end of wait.")
                }
            }, camera, 10)
        }
    }

    /**
     * Both exit paths, this one and the back view in onClick, schedule the project dialog.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        delayShowProjectDialog()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.back) {
            finish()
            delayShowProjectDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        initView()
        initData()
    }

}
