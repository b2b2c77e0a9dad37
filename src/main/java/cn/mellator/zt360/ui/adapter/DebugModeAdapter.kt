/*
 * Fills each debug-mode list item with the bean's name and image resource, and adds a start margin
 * in portrait.
 */
package cn.mellator.zt360.ui.adapter

import cn.mellator.zt360.R
import cn.mellator.zt360.bean.DebugModeBean
import cn.mellator.zt360.databinding.ItemDebugModeBinding
import cn.mellator.zt360.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexboxLayoutManager

class DebugModeAdapter :
        BaseQuickAdapter<DebugModeBean, BaseDataBindingHolder<ItemDebugModeBinding>>(
            R.layout.item_debug_mode
        ) {
    override fun convert(holder: BaseDataBindingHolder<ItemDebugModeBinding>, item: DebugModeBean) {
        // Orientation comes from the blankj ScreenUtils, while the dp conversion below uses the
        // app's own ScreenUtils.
        if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
            // The cast requires the item to sit in a FlexboxLayoutManager.
            val layoutParams = holder.dataBinding?.itemGl?.layoutParams as FlexboxLayoutManager.LayoutParams
            layoutParams.marginStart = ScreenUtils.dp2px(holder.itemView.context, 40f)
        }
        holder.dataBinding?.debugModeName?.text = item.name
        holder.dataBinding?.debugModePic?.setImageResource(item.imgRes)
    }
}
