package cn.mellator.zt360.library.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import cn.mellator.zt360.library.common.base.BaseDialog;

/**
 * DialogFragment that hosts a dialog made by {@link Builder}, so the dialog follows the activity's
 * lifecycle and is closed with it.
 */
public class MyDialogFragment extends DialogFragment {

    private BaseDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the fragment manager (after a configuration change) without its builder:
        // there is nothing to show, so the fragment removes itself.
        if (mDialog == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog != null ? mDialog : super.onCreateDialog(savedInstanceState);
    }

    /**
     * The fragment replaces the dialog's own dismiss listener, so the dialog's dismissal handling
     * (and through it the controller's) is run from here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialog != null) {
            mDialog.onDismiss(dialog);
        }
    }

    /**
     * Builds a {@link BaseDialog} around a content view and shows it through a MyDialogFragment.
     *
     * @param <B> the concrete builder, returned by the setters for chaining
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final FragmentActivity mActivity;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final List<BaseDialog.OnShowListener> mOnShowListeners = new ArrayList<>();
        private final List<DialogInterface.OnDismissListener> mOnDismissListeners = new ArrayList<>();

        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mBackgroundDimEnabled = true;

        private BaseDialog mDialog;
        private MyDialogFragment mDialogFragment;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public Context getContext() {
            return mActivity;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public String getString(int resId) {
            return mActivity.getString(resId);
        }

        public View getContentView() {
            return mContentView;
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        /**
         * A {@link Gravity} value for the dialog window; centre by default.
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            if (mDialog != null) {
                mDialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        /**
         * Window width in pixels, or a ViewGroup.LayoutParams constant; wrap content by default.
         * Applied when the dialog shows.
         */
        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        /**
         * Whether back and taps outside close the dialog; true by default.
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
                mDialog.setCanceledOnTouchOutside(cancelable);
            }
            if (mDialogFragment != null) {
                mDialogFragment.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            if (mDialog != null) {
                applyDim(mDialog.getWindow());
            }
            return (B) this;
        }

        public B addOnShowListener(BaseDialog.OnShowListener listener) {
            mOnShowListeners.add(listener);
            return (B) this;
        }

        public B setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListeners.clear();
            mOnDismissListeners.add(listener);
            return (B) this;
        }

        /**
         * Makes the dialog without showing it. A builder that is itself a
         * {@link BaseDialog.OnShowListener} is registered as one.
         */
        public BaseDialog create() {
            if (this instanceof BaseDialog.OnShowListener
                    && !mOnShowListeners.contains(this)) {
                mOnShowListeners.add((BaseDialog.OnShowListener) this);
            }
            mDialog = new BaseDialog(mActivity, new BuilderController());
            mDialog.setCancelable(mCancelable);
            Window window = mDialog.getWindow();
            window.setGravity(mGravity);
            applyDim(window);
            return mDialog;
        }

        /**
         * Shows the dialog (creating it on first use) in a new MyDialogFragment; the fragment is
         * added by the next main-loop pass. Returns the dialog.
         */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            if (mDialogFragment != null && mDialogFragment.isAdded() && mDialog.isShowing()) {
                return mDialog;
            }
            MyDialogFragment fragment = new MyDialogFragment();
            fragment.mDialog = mDialog;
            fragment.setCancelable(mCancelable);
            mDialogFragment = fragment;
            FragmentManager manager = mActivity.getSupportFragmentManager();
            String tag = getClass().getName();
            if (manager.isStateSaved()) {
                // After onSaveInstanceState a normal commit would throw.
                manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            } else {
                fragment.show(manager, tag);
            }
            return mDialog;
        }

        public void dismiss() {
            if (mDialogFragment != null) {
                mDialogFragment.dismissAllowingStateLoss();
            }
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        /**
         * Runs the action on the main thread after the delay. Actions still waiting when the
         * dialog is dismissed are dropped.
         */
        public boolean postDelayed(Runnable action, long delayMillis) {
            return mHandler.postDelayed(action, delayMillis);
        }

        public MyDialogFragment getDialogFragment() {
            return mDialogFragment;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        private void applyDim(Window window) {
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        /**
         * Gives the builder's content view and size to the BaseDialog and passes its show and
         * dismiss on to the builder's listeners.
         */
        private final class BuilderController implements BaseDialog.Controller {

            @Override
            public View getContentView(Context cxt, DialogInterface dialog) {
                if (mContentView != null && mContentView.getParent() instanceof ViewGroup) {
                    // Shown again after a dismiss: the view still hangs on the old window.
                    ((ViewGroup) mContentView.getParent()).removeView(mContentView);
                }
                return mContentView;
            }

            @Override
            public void onShow(DialogInterface dialog) {
                // The AlertDialog window blocks the soft keyboard when it has no alert view of
                // its own; content views may hold text fields.
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                for (BaseDialog.OnShowListener listener : new ArrayList<>(mOnShowListeners)) {
                    listener.onShow(mDialog);
                }
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                mHandler.removeCallbacksAndMessages(null);
                for (DialogInterface.OnDismissListener listener : new ArrayList<>(mOnDismissListeners)) {
                    listener.onDismiss(dialog);
                }
            }

            @Override
            public boolean canDismissFromOutside() {
                return mCancelable;
            }

            @Override
            public WindowManager.LayoutParams getLayoutParams() {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.width = mWidth;
                lp.height = mHeight;
                return lp;
            }
        }
    }
}
