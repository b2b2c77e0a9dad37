/*
 * Shows the settings screen as a centered dialog with a tab bar tied to a ViewPager of setting
 * pages. onCreateView builds the tabs, leaving out the second tab on the Jf channel, and attaches
 * a SettingPageAdapter whose page list follows the same channel check, so tab count and page count
 * match. onStart resizes the transparent window from the screen size each time the dialog becomes
 * visible. On Android 11 (API 30) only, onStart and onStop call NavBarUtils.setStatusBarVisibility
 * with true and then false as a pair.
 */
package cn.mellator.zt360.ui.fragment.setting;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.FragmentSettingDialogBinding;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.helper.NavBarUtils;
import cn.mellator.zt360.util.ScreenUtils;

import com.google.android.material.tabs.TabLayout;

public class SettingDialogFragment extends DialogFragment {

    private static final String TAG = "SettingDialogFragment";
    private FragmentSettingDialogBinding binding;
    private SettingPageAdapter settingPageAdapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GlobalLogger.INSTANCE.info(TAG, "onCreateView");
        LayoutInflater from = LayoutInflater.from(getContext());
        // The layout is inflated with attachToRoot false because DialogFragment places the
        // returned root in its own dialog window.
        binding = DataBindingUtil.inflate(from, R.layout.fragment_setting_dialog, container, false);

        //设置资源
        TabLayout tabLayout = binding.tabLayout;
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText(R.string.tab_1);
        tabLayout.addTab(firstTab);
        // Tab order must match SettingPageAdapter's page order; both skip the second page on the
        // Jf channel, giving two tabs and two pages there instead of three.
        if (!ChannelUtils.Companion.isJfChannel()) {
            TabLayout.Tab secondTab = tabLayout.newTab();
            secondTab.setText(R.string.tab_2);
            tabLayout.addTab(secondTab);
        }
        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setText(R.string.tab_3);
        tabLayout.addTab(thirdTab);
        ViewPager viewPager = binding.viewPager;
        // The child fragment manager ties the page fragments to this dialog's lifecycle rather
        // than to the host activity's.
        settingPageAdapter = new SettingPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(settingPageAdapter);

        //滑动联动
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Two-way sync: the page listener above moves the tab indicator on swipe, and this
        // listener moves the pager when a tab is tapped; dropping either breaks one direction.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the adapter reference is released here; the binding field stays set.
        settingPageAdapter = null;
        GlobalLogger.INSTANCE.info(TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        GlobalLogger.INSTANCE.info(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalLogger.INSTANCE.info(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        if (getActivity() != null) {
            // Width scales with screen width against 1024 in landscape or 768 in portrait, e.g.
            // 2048 px landscape gives 2048/1024*700 = 1400 px, and 1536 px portrait gives
            // 1536/768*700 = 1400 px.
            if (com.blankj.utilcode.util.ScreenUtils.isLandscape()) {
                layoutParams.width = (int) (ScreenUtils.getScreenWidth(getActivity()) / 1024.0f * 700);
            } else {
                layoutParams.width = (int) (ScreenUtils.getScreenWidth(getActivity()) / 768.0f * 700);
            }
            // Height uses 500/600 of screen height, e.g. 1200 px gives 1000 px; without an
            // activity the fixed 700 by 500 is used instead.
            layoutParams.height = (int) (ScreenUtils.getScreenHeight(getActivity()) / 600.0f * 500);
        } else {
            layoutParams.width = 700;
            layoutParams.height = 500;
        }
        window.setAttributes(layoutParams);
        // Applies only when the device runs exactly API 30; onStop makes the matching call with
        // false.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            NavBarUtils.setStatusBarVisibility(requireActivity(),true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the status bar change made in onStart on the same API level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            NavBarUtils.setStatusBarVisibility(requireActivity(),false);
        }
    }
}
