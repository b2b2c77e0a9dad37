/*
 * Shows the commands string array as a horizontally scrolling three-row grid inside a fixed-size
 * transparent dialog. onCreate loads the array from the application resources, copies it into a
 * mutable list and hands it to InstructionAdapter, which writes each string into tv_content of its
 * item layout. show() applies the width and height dimens after the base show, and the close icon
 * dismisses the dialog.
 */
package cn.mellator.zt360.ui.fragment.setting.software;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.dialog.TransparentDialog;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InstructionDialog extends TransparentDialog {

    public InstructionDialog(Context context) {
        super(context);
    }

    public InstructionDialog(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
    }

    public InstructionDialog(Context context, boolean shouldWrapContent, DialogInterface.OnCancelListener cancelListener) {
        super(context, shouldWrapContent, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the lookups below; each lookup is null-checked, so a
        // layout without iv_close or rv_content just skips that step.
        setContentView(R.layout.dialog_instruction);
        ImageView ivClose = findViewById(R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(view -> onCloseClick(this, view));
        }
        String[] commands;
        try {
            commands = Utils.getApp().getResources().getStringArray(R.array.commands);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // If the array resource is missing, the list holds one entry, the resource id written
            // as a decimal number, so the dialog still opens with one cell.
            commands = new String[]{String.valueOf(R.array.commands)};
        }
        RecyclerView rvContent = findViewById(R.id.rv_content);
        if (rvContent != null) {
            // With HORIZONTAL orientation, a span of 3 means three rows filled column by column,
            // so 7 commands take three columns.
            rvContent.setLayoutManager(new GridLayoutManager(rvContent.getContext(), 3,
                    GridLayoutManager.HORIZONTAL, false));
            List<String> destination = ArraysKt.toMutableList(commands);
            // Layout id 0 with mask 1 makes the four-argument constructor use
            // R.layout.item_instruction; the null marker is not read.
            InstructionAdapter instructionAdapter = new InstructionAdapter(0, destination, 1, null);
            rvContent.setAdapter(instructionAdapter);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // getDimension returns pixels as a float, and the cast drops the fraction, so 412.5
            // becomes 412.
            layoutParams.width = (int) window.getContext().getResources()
                    .getDimension(R.dimen.instruction_view_width);
            layoutParams.height = (int) window.getContext().getResources()
                    .getDimension(R.dimen.instruction_view_height);
            window.setAttributes(layoutParams);
        }
    }

    public static final class InstructionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder baseViewHolder, String item) {
            // Binds one string per cell, so the item layout needs a tv_content view.
            baseViewHolder.setText(R.id.tv_content, item);
        }

        public InstructionAdapter(int layoutResId, List<String> list) {
            super(layoutResId, list);
        }

        public InstructionAdapter(int layoutResId) {
            this(layoutResId, (List<String>) null);
        }

        // Bit 0 of the mask selects the default item layout instead of layoutResId
        public InstructionAdapter(int layoutResId, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? R.layout.item_instruction : layoutResId);
        }

        // Bit 0 of the mask selects the default item layout instead of layoutResId
        public InstructionAdapter(int layoutResId, List list, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? R.layout.item_instruction : layoutResId, list);
        }
    }

    /**
     * Static, so the listener passes the dialog explicitly; the clicked view is ignored.
     */
    private static void onCloseClick(InstructionDialog instructionDialog, View view) {
        instructionDialog.dismiss();
    }
}
