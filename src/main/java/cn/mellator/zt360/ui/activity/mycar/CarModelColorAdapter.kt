/*
 * Shows a row of car model color swatches, marking one as clicked and one as in use. setList scans
 * the incoming data to find the entry in use. convert then draws both markers and reports the
 * matching rows to the Callback while binding. updateClickPosition moves the clicked marker by
 * rebinding only the old row and the new row. The callback must be set before binding, or those
 * reports are lost.
 */
package cn.mellator.zt360.ui.activity.mycar

import android.view.View
import android.widget.ImageView
import app.log.GlobalLogger
import cn.mellator.zt360.R
import cn.mellator.zt360.library.common.widget.loadImgWithNoFlicking
import cn.mellator.zt360.module.shop.CarModelSetter
import cn.mellator.zt360.module.shop.activity.invisible
import cn.mellator.zt360.module.shop.activity.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fvsm.module_mycar.manager.CarModelData

class CarModelColorAdapter(
    layoutResId: Int = R.layout.item_car_model_color,
    list: MutableList<CarModelData>? = null
) : BaseQuickAdapter<CarModelData, BaseViewHolder>(layoutResId, list) {

    interface Callback {
        /**
         * position 为点击位置
         */
        fun onClicked(position: Int, item: CarModelData)

        /**
         * position 为使用中的位置
         */
        fun onUsed(position: Int, item: CarModelData? = null)
    }

    private var sCallback: Callback? = null
    /**
     * -1 means no entry is in use; it is recomputed on every setList.
     */
    private var sUsePosition = -1
    /**
     * Starts at the first item and is kept across lists unless it falls out of range.
     */
    private var sClickedPosition = 0

    companion object {
        private const val TAG = "MyCarModelAdapter"
    }

    private fun isCurrentUse(modelName: String?): Boolean {
        if (modelName == null) {
            return false
        }
        return CarModelSetter.currentUse(modelName)
    }

    /**
     * The callbacks fire on every bind, so rebinding the clicked row or the used row reports it
     * again.
     */
    override fun convert(holder: BaseViewHolder, item: CarModelData) {
        val img = holder.getView<ImageView>(R.id.iv_color)
        val url = item.c()
        img.loadImgWithNoFlicking(context, url, 0) {}
        val layoutPosition = holder.layoutPosition
        if (layoutPosition == sClickedPosition) {
            holder.getView<View>(R.id.iv_clicked).visible()
            sCallback?.onClicked(layoutPosition, item)
        } else {
            holder.getView<View>(R.id.iv_clicked).invisible()
        }

        if (layoutPosition == sUsePosition) {
            holder.getView<View>(R.id.iv_use).visible()
            sCallback?.onUsed(layoutPosition, item)
        } else {
            holder.getView<View>(R.id.iv_use).invisible()
        }

    }

    fun setCallback(callback: Callback) {
        sCallback = callback
    }

    override fun setList(data: Collection<CarModelData>?) {
        sUsePosition = -1
        var index = 0
        data?.forEach {
            // If several entries match, the last one wins.
            if (isCurrentUse(it.d())) {
                sUsePosition = index
            }
            index++
        }

        // Example: a clicked position of 5 with a new list of 3 resets to 0; empty or null data
        // also resets it to 0.
        if (sClickedPosition >= (data?.size ?: 0)) {
            sClickedPosition = 0
        }

        // Fires before any row is bound and carries no item; the position is -1 when nothing
        // matched.
        sCallback?.onUsed(sUsePosition)
        GlobalLogger.INSTANCE.info(TAG, "setNewData sUsePosition $sUsePosition sClickedPosition $sClickedPosition")
        super.setList(data)
    }

    /**
     * 点击颜色时调用以更新UI
     *
     * @param newClickPosition 新的点击位置
     */
    fun updateClickPosition(newClickPosition: Int) {
        // The same position does nothing, which avoids needless rebinds.
        if (sClickedPosition != newClickPosition) {
            val lastPosition = sClickedPosition
            notifyItemChanged(lastPosition)
            sClickedPosition = newClickPosition
            notifyItemChanged(newClickPosition)
        }
    }
}
