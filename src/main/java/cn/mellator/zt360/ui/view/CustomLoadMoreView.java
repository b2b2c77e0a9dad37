/*
 * Supplies the footer views for a BaseRecyclerViewAdapterHelper load-more module. The root comes
 * from one layout, and the loading, complete and fail states are child views looked up in that
 * layout by id.
 */
package cn.mellator.zt360.ui.view;

import android.view.View;
import android.view.ViewGroup;

import cn.mellator.zt360.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class CustomLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        return AdapterUtilsKt.getItemView(parent, R.layout.dvr_quick_view_load_more);
    }


    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        // The end state gets a new empty View that is not part of the inflated footer, so no view
        // from the layout represents it.
        return new View(holder.itemView.getContext());
    }


    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }


    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }


    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }

}
