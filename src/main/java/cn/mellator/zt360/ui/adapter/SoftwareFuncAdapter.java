/*
 * BaseQuickAdapter that writes each string into the funcTv of the item_software_func data-binding
 * layout. When the holder at the last data position is bound, its item view is passed to
 * HideCompanyUtil.detectWith together with the adapter context.
 */
package cn.mellator.zt360.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ItemSoftwareFuncBinding;
import cn.mellator.zt360.util.factory.HideCompanyUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SoftwareFuncAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemSoftwareFuncBinding>> {
    private final View hideView;

    public SoftwareFuncAdapter(List<String> list, View view) {
        super(R.layout.item_software_func, list);
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(view, "hideView");
        this.hideView = view;
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemSoftwareFuncBinding> baseDataBindingHolder, String str) {
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(str, "item");
        ItemSoftwareFuncBinding itemSoftwareFuncBinding = baseDataBindingHolder.getDataBinding();
        TextView textView = null;
        // getDataBinding can yield null, so the text is set only when a binding exists.
        if (!(itemSoftwareFuncBinding == null)) {
            textView = itemSoftwareFuncBinding.funcTv;
        }
        if (textView != null) {
            textView.setText(str);
        }
        // The last index is size minus one. With 5 items, only the holder at position 4 triggers
        // detectWith.
        if (baseDataBindingHolder.getAdapterPosition() == getData().size() - 1) {
            HideCompanyUtil.detectWith(getContext(), baseDataBindingHolder.itemView);
        }
    }
}
