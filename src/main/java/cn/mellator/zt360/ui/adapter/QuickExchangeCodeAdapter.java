/*
 * RecyclerView adapter that shows a list of strings as text items and highlights a single selected
 * one. setData replaces the list and redraws everything. Each bind sets the background from
 * selectedPos, the text, and a click listener holding the bound position. handleItemClick, reached
 * through dispatchItemClick, marks the clicked item as selected and hands its string to the
 * optional OnItemClickListener.
 */
package cn.mellator.zt360.ui.adapter;

import kotlin.Lazy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.LazyKt;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.zt360.R;

import handlers.QuickExchangeItemClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuickExchangeCodeAdapter extends RecyclerView.Adapter<QuickExchangeCodeAdapter.ViewHolder> {
    private List<String> mData;
    private OnItemClickListener mListener;
    /**
     * -1 matches no position, so until a selection is made every item is bound with the unselected
     * background.
     */
    private int selectedPos = -1;

    public interface OnItemClickListener {
        void onItemClick(String str);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The TextView is found on the first getContentTv call and cached for the rest of the
         * holder's life.
         */
        private final Lazy contentTvDelegate;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.contentTvDelegate = LazyKt.lazy(new ContentTvFinder(view));
        }

        public final TextView getContentTv() {
            Object value = this.contentTvDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-contentTv>(...)");
            return (TextView) value;
        }
    }

    @Override
    public int getItemCount() {
        List<String> list = this.mData;
        // A null list means setData has not run yet, so a count of 0 keeps onBindViewHolder from
        // ever reading the null list.
        if (list == null) {
            return 0;
        }
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    public final void setData(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.mData = list;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
        this.mListener = onItemClickListener;
    }

    public final void setSelectedPosition(int selectedPos) {
        // The redraw is requested only when the selection really changes, so clicking the item
        // that is already selected causes no rebind.
        if (this.selectedPos != selectedPos) {
            notifyDataSetChanged();
        }
        this.selectedPos = selectedPos;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Context context = viewHolder.itemView.getContext();
        // Only one position gets the selected shape. For example, with selectedPos 2, item 2 is
        // highlighted and items 0, 1, 3 and the rest get the plain shape.
        if (this.selectedPos == position) {
            viewHolder.getContentTv().setBackground(context.getDrawable(R.drawable.shape_quick_exchange_selected_bg));
        } else {
            viewHolder.getContentTv().setBackground(context.getDrawable(R.drawable.shape_quick_exchange_bg));
        }
        List<String> list = this.mData;
        Intrinsics.checkNotNull(list);
        String str = list.get(position);
        viewHolder.getContentTv().setText(str);
        // A new listener is created on every bind, so a recycled view always reports the position
        // it was bound to last.
        viewHolder.getContentTv().setOnClickListener(new QuickExchangeItemClickListener(this, position));
    }

    /**
     * Static bridge to the private handler, so a listener object outside the class can route a
     * click into it.
     */
    public static void dispatchItemClick(QuickExchangeCodeAdapter quickExchangeCodeAdapter, int position, View view) {
        handleItemClick(quickExchangeCodeAdapter, position, view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quick_exchange_code, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ViewHolder(inflate);
    }

    private static final void handleItemClick(QuickExchangeCodeAdapter quickExchangeCodeAdapter, int position, View view) {
        Intrinsics.checkNotNullParameter(quickExchangeCodeAdapter, "this$0");
        // Selection is updated before the listener check, so the highlight moves even when no
        // listener is set.
        quickExchangeCodeAdapter.setSelectedPosition(position);
        OnItemClickListener onItemClickListener = quickExchangeCodeAdapter.mListener;
        if (onItemClickListener != null) {
            List<String> list = quickExchangeCodeAdapter.mData;
            Intrinsics.checkNotNull(list);
            onItemClickListener.onItemClick(list.get(position));
        }
    }
}
