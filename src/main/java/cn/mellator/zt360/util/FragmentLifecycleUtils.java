/*
 * Tracks which dialog fragments are attached to one activity's support FragmentManager and tells a
 * caller when the last of them detaches. Registration stores a single static
 * FragmentLifecycleCallbacks, so only one activity can be observed at a time, and unregistering
 * clears it so a later registration can take effect. The callbacks add each attached
 * DialogFragment to a static list and remove it on detach. When a removal leaves the list empty
 * they invoke FragmentStateCallback.onAllFragmentDetached, while hasAttachDialogFragment lets any
 * code ask whether a dialog is still attached.
 */
package cn.mellator.zt360.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.log.GlobalLogger;

import java.util.ArrayList;
import java.util.List;

public class FragmentLifecycleUtils {
    /**
     * Shared by all callers; non-null means a registration is active.
     */
    private static FragmentLifecycleCallbacks fragmentLifecycleCallbacks;
    private static final String TAG = "FragmentLifecycleCallback";

    public static void registerFragmentLifecycleCallbacks(AppCompatActivity appCompatActivity,FragmentStateCallback callback) {
        // A second registration while one is active is ignored, callback included, until
        // unRegisterFragmentLifecycleCallbacks runs. Passing false reports only fragments held
        // directly by the activity's manager, not those nested in child fragment managers.
        if(fragmentLifecycleCallbacks == null) {
            fragmentLifecycleCallbacks = new FragmentLifecycleCallbacks(callback);
            appCompatActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks,false);
        }
    }

    public static void unRegisterFragmentLifecycleCallbacks(AppCompatActivity appCompatActivity) {
        if (fragmentLifecycleCallbacks != null) {
            appCompatActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
            // Clearing the field lets the next registerFragmentLifecycleCallbacks call install a
            // fresh instance.
            fragmentLifecycleCallbacks = null;
        }
    }

    public static class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

        /**
         * Static, so it outlives any one callbacks instance and is not emptied on unregister; only
         * attach and detach events change it.
         */
        private static final List<Fragment> attachDialogFragments = new ArrayList<>();

        private FragmentStateCallback mCallback;

        public FragmentLifecycleCallbacks(FragmentStateCallback callback) {
            this.mCallback = callback;
        }

        public static boolean hasAttachDialogFragment() {
            return attachDialogFragments.size() > 0;
        }

        /**
         * This and the other overrides that only call super leave those lifecycle events without
         * effect here.
         */
        @Override
        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentActivityCreated(fm, f, savedInstanceState);
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentAttached(fm, f, context);
            GlobalLogger.INSTANCE.info(TAG, "onFragmentAttached " + f);
            // Only DialogFragment instances and subclasses are counted; other fragments are logged
            // but not tracked.
            if (f instanceof DialogFragment) {
                attachDialogFragments.add(f);
            }
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentDestroyed(fm, f);
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            super.onFragmentDetached(fm, f);
            GlobalLogger.INSTANCE.info(TAG, "onFragmentDetached " + f);
            if (f instanceof DialogFragment) {
                // Fragment.equals is identity, so this removes exactly the instance added on
                // attach.
                attachDialogFragments.remove(f);
                // The callback fires on each transition to empty. With two dialogs attached, the
                // first detach takes the size from 2 to 1 with no call, and the second takes it
                // from 1 to 0 with one call. A dialog that was never recorded also triggers it if
                // the list is already empty.
                if (attachDialogFragments.size() == 0) {
                    if (mCallback != null) {
                        mCallback.onAllFragmentDetached();
                    }
                }
            }
            GlobalLogger.INSTANCE.info(TAG, "attachDialogFragments size " + attachDialogFragments.size());
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            super.onFragmentPaused(fm, f);
        }

        @Override
        public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentPreAttached(fm, f, context);
        }

        @Override
        public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentPreCreated(fm, f, savedInstanceState);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
        }

        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
            super.onFragmentSaveInstanceState(fm, f, outState);
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            super.onFragmentStarted(fm, f);
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            super.onFragmentStopped(fm, f);
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
        }
    }

    public interface FragmentStateCallback {
        void onAllFragmentDetached();
    }
}
