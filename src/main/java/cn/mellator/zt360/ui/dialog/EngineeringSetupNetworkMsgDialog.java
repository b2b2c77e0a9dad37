/*
 * Dialog builder, itself a MyDialogFragment.Builder, for the dialog_esnm layout. Cancel only
 * dismisses. Confirm runs the optional confirmCallBack and then dismisses. Each button gets an
 * EngineeringDialogClickListener that holds this builder and an int code, 0 for cancel and 1 for
 * confirm. The static dispatch methods give outside code access to the private handlers.
 */
package cn.mellator.zt360.ui.dialog;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogEsnmBinding;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog.listeners.EngineeringDialogClickListener;

public final class EngineeringSetupNetworkMsgDialog extends MyDialogFragment.Builder<EngineeringSetupNetworkMsgDialog> {
    private final DialogEsnmBinding binding;
    /**
     * The callback is null until setConfirmCallBack runs; it is read at click time, so it can be
     * set any time before confirm is pressed.
     */
    private Function0<Unit> confirmCallBack;

    public EngineeringSetupNetworkMsgDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_esnm, new FrameLayout(getContext()), false);
        // The inflate result is checked for null before it is cast and stored in the final binding
        // field.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutI…out(context), false\n    )");
        DialogEsnmBinding dialogEsnmBinding = (DialogEsnmBinding) inflate;
        this.binding = dialogEsnmBinding;
        dialogEsnmBinding.cancelBtn.setOnClickListener(new EngineeringDialogClickListener(this, 0));
        dialogEsnmBinding.confirmBtn.setOnClickListener(new EngineeringDialogClickListener(this, 1));
        setContentView(dialogEsnmBinding.getRoot());
    }

    /**
     * Static bridge into the private confirm handler for listener objects outside the class.
     */
    public static void dispatchConfirmClick(EngineeringSetupNetworkMsgDialog engineeringSetupNetworkMsgDialog, View view) {
        onConfirmClick(engineeringSetupNetworkMsgDialog, view);
    }

    /**
     * Static bridge into the private cancel handler for listener objects outside the class.
     */
    public static void dispatchCancelClick(EngineeringSetupNetworkMsgDialog engineeringSetupNetworkMsgDialog, View view) {
        onCancelClick(engineeringSetupNetworkMsgDialog, view);
    }

    public final Function0<Unit> getConfirmCallBack() {
        return this.confirmCallBack;
    }

    private static final void onCancelClick(EngineeringSetupNetworkMsgDialog engineeringSetupNetworkMsgDialog, View view) {
        Intrinsics.checkNotNullParameter(engineeringSetupNetworkMsgDialog, "this$0");
        engineeringSetupNetworkMsgDialog.dismiss();
    }

    private static final void onConfirmClick(EngineeringSetupNetworkMsgDialog engineeringSetupNetworkMsgDialog, View view) {
        Intrinsics.checkNotNullParameter(engineeringSetupNetworkMsgDialog, "this$0");
        Function0<Unit> function0 = engineeringSetupNetworkMsgDialog.confirmCallBack;
        // With no callback set, confirm behaves like cancel and only dismisses.
        if (function0 != null) {
            function0.invoke();
        }
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        engineeringSetupNetworkMsgDialog.dismiss();
    }

    public final void setConfirmCallBack(Function0<Unit> function0) {
        this.confirmCallBack = function0;
    }
}
