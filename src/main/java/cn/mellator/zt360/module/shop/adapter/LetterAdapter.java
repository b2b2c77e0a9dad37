/*
 * Shows the index letters with a single highlighted entry: itemSelect moves the selection flag
 * between list items and requests redraws, and convert binds each letter and colours it blue when
 * flagged, white otherwise.
 */
package cn.mellator.zt360.module.shop.adapter;

import android.graphics.Color;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.LetterBean;
import cn.mellator.zt360.module.shop.databinding.ItemLetterBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

public class LetterAdapter extends BaseQuickAdapter<LetterBean, BaseDataBindingHolder<ItemLetterBinding>> {
   /**
    * -1 means nothing has been selected yet.
    */
   private int lastSelectedPosition = -1;

   public LetterAdapter(List<LetterBean> list) {
      super(R.layout.item_letter, list);
   }

   /**
    * The old flag is cleared before the new one is set, so this method leaves at most one letter
    * highlighted; repeating the current position is a no-op. position must index into getData().
    */
   public void itemSelect(int position) {
      if (this.lastSelectedPosition >= 0) {
         if (this.lastSelectedPosition != position) {
            ((LetterBean)this.getData().get(this.lastSelectedPosition)).setSelected(false);
            this.notifyItemChanged(this.lastSelectedPosition);
         }
      }

      if (this.lastSelectedPosition != position) {
         ((LetterBean)this.getData().get(position)).setSelected(true);
         this.notifyItemChanged(position);
      }

      this.lastSelectedPosition = position;
   }

   public void convert(BaseDataBindingHolder<ItemLetterBinding> holder, LetterBean letterBean) {
      ((ItemLetterBinding)holder.getDataBinding()).setViewModel(letterBean);
      if (letterBean.isSelected()) {
         ((ItemLetterBinding)holder.getDataBinding()).letterName.setTextColor(Color.parseColor("#00A2F9"));
      } else {
         ((ItemLetterBinding)holder.getDataBinding()).letterName.setTextColor(Color.parseColor("#FFFFFF"));
      }

   }
}
