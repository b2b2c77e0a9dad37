/*
 * Binds FMData items to list rows. Each row shows the item's name, an icon for its FMType, a
 * checkbox in selection mode, and a highlighted background when it is the chosen row. The
 * highlight and checkbox visibility are kept in the adapter, while the checked flags are kept on
 * each FMData, so selected and isAllSelected read the data rather than the views. Checkbox taps go
 * to the adapter's item click listener with the row's position, so one listener handles both row
 * and checkbox clicks.
 */
package cn.mellator.zt360.ui.activity.file;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.mellator.zt360.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FMAdapter extends BaseQuickAdapter<FMData, BaseViewHolder> {
    /**
     * Position of the highlighted row; -1 means no row is highlighted until onUpdateItem picks
     * one.
     */
    private int selectedPosition = -1;

    /**
     * Whether checkboxes are shown; it changes only through onUpdateMode, which rebinds every row.
     */
    private boolean isShowSelected;
    private boolean isAllSelected;

    public FMAdapter(int layoutResId, List<FMData> dataList) {
        super(layoutResId, dataList);
    }

    public FMAdapter(List<FMData> dataList) {
        this(R.layout.item_video_file, dataList);
    }

    /** Starts empty; the activity fills it with setList once the files are listed. */
    public FMAdapter() {
        this(new ArrayList<>());
    }

    /**
     * Redraws the old and the new highlighted rows so convert swaps their backgrounds; passing the
     * current position does nothing.
     */
    public final void onUpdateItem(int pos, FMData data) {
        if (this.selectedPosition != pos) {
            notifyItemChanged(this.selectedPosition);
            this.selectedPosition = pos;

            notifyItemChanged(pos);
        }
    }

    public final void onUpdateMode(boolean isShowSelected) {
        // Leaving selection mode clears every checked flag, so no checkbox starts checked the next
        // time they appear.
        if (!isShowSelected) {
            for (FMData fmData : getData()) {
                fmData.setChecked(false);
            }
        }

        this.isShowSelected = isShowSelected;
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, since no item is there to fail the check.
     */
    public final boolean isAllSelected() {
        for (FMData fmData : getData()) {
            if (!fmData.isChecked()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the checked items in list order as a new list, which is empty when none are checked.
     */
    public final List<FMData> selected() {
        List<FMData> dataList = new ArrayList<>();

        Iterable data = this.getData();
        Collection checkedList = new ArrayList();
        for (Object element : data) {
            if (((FMData) element).isChecked()) {
                checkedList.add(element);
            }

        }

        data = (List) checkedList;
        for (FMData fmData : (Iterable<FMData>) data) {
            dataList.add(fmData);
        }
        return dataList;
    }


    @Override public void convert(BaseViewHolder holder, FMData item) {
        holder.setText(R.id.tv_video_name, item.getNick());

        holder.setVisible(R.id.cb_selected, this.isShowSelected);
        if (this.isShowSelected) {
            AppCompatCheckBox   cb = (AppCompatCheckBox) holder.getView(R.id.cb_selected);
            cb.setChecked(item.isChecked());
        }

        // The highlight is tied to a position, not to an item, so it stays on that slot if items
        // move.
        if (holder.getLayoutPosition() == this.selectedPosition) {
            holder.setBackgroundResource(R.id.constraint_layout_root, R.drawable.shape_video_clicked_bg_item);
        } else {
            holder.setBackgroundResource(R.id.constraint_layout_root, R.drawable.shape_video_bg_item);
        }

        if (item.getType() == FMType.NORMAL) {
            holder.setImageResource(R.id.iv_image, R.drawable.video);
        } else if (item.getType() == FMType.LOCK) {
            holder.setImageResource(R.id.iv_image, R.drawable.ic_b_lock);
        }

        ((CheckBox) holder.getView(R.id.cb_selected)).setOnClickListener(view -> handleItemClick(this, holder, view));

    }

    private static final void handleItemClick(FMAdapter adapter, BaseViewHolder holder, View view) {
        OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener == null) {
           return;
        }

        listener.onItemClick((BaseQuickAdapter) adapter, view, holder.getLayoutPosition());
    }
}
