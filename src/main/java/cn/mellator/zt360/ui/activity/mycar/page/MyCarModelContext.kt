/*
 * Shows the car models of one chosen entry from a car-data list as a horizontal color list, and
 * loads a preview image when a model is clicked. load must run before reload, because it sets the
 * adapter and the list that reload reads. Row clicks pass their position to the adapter's
 * updateClickPosition. The adapter's onClicked callback forwards to the caller's callback and
 * updates preview, while onUsed only forwards.
 */
package cn.mellator.zt360.ui.activity.mycar.page

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.GlobalLogger
import cn.mellator.zt360.library.common.widget.loadImgWithNoFlicking
import cn.mellator.zt360.ui.activity.mycar.CarModelColorAdapter
import cn.mellator.zt360.ui.activity.mycar.MyCarData
import com.fvsm.module_mycar.manager.CarModelData

/**
 * 我的车页面Context (车型管理)
 */
class MyCarModelContext(

    private val previous: ImageView? = null,
    private val next: ImageView? = null,

    /*preview - 预览图*/
    val preview: ImageView,
    private val rvColor: RecyclerView,
    val context: Context
) {

    /**
     * Late-initialised, so calling reload before load throws UninitializedPropertyAccessException.
     */
    private lateinit var sAdapter: CarModelColorAdapter
    private lateinit var sMyCarDataList: List<MyCarData>
    private var mIndex: Int = 0

    val tag = "MyCarModelContext"

    // 点击或者选中
    fun load(myCarData: List<MyCarData>, index: Int = 0, clickCallback: CarModelColorAdapter.Callback?) {
        sMyCarDataList = myCarData
        // index must lie inside the list; for example, with two entries, index 2 throws at the
        // setList call below.
        mIndex = index
        sAdapter = CarModelColorAdapter().apply {
            // This lambda reads sAdapter, which is assigned only after apply returns; that works
            // because clicks happen later.
            setOnItemClickListener { _, _, position ->
                sAdapter.updateClickPosition(position)
            }
            setCallback(object : CarModelColorAdapter.Callback {
                override fun onClicked(position: Int, carModelData: CarModelData) {
                    clickCallback?.onClicked(position, carModelData)
                    GlobalLogger.INSTANCE.debug(tag, "onClicked=$carModelData")
                    // A null or empty previewImages list leaves the preview image unchanged;
                    // otherwise only the first image is shown.
                    carModelData.previewImages?.let { list ->
                        if (list.isNotEmpty()) {
                            preview.loadImgWithNoFlicking(context, list[0], 0) { }
                        }
                    }
                }

                override fun onUsed(position: Int, data: CarModelData?) {
                    clickCallback?.onUsed(position, data)
                }
            })
        }
        // 更新列表
        sAdapter.setList(sMyCarDataList[mIndex].models)
        rvColor.adapter = sAdapter
        rvColor.layoutManager = LinearLayoutManager(rvColor.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun reload() {
        // Reloads the models of the same entry from the same list, so edits to that entry's models
        // appear.
        sAdapter.setList(sMyCarDataList[mIndex].models)
    }
}
