/*
 * Supplies setting page fragments to the dialog's ViewPager. The constructor creates every page up
 * front in a SparseArray keyed 0 to n-1: view settings, then video and software settings, or only
 * view and software settings on the Jf channel, matching the dialog's tab list.
 */
package cn.mellator.zt360.ui.fragment.setting;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.ui.fragment.setting.software.SoftwareSettingFragment;
import cn.mellator.zt360.ui.fragment.setting.video.VideoSettingFragment;
import cn.mellator.zt360.ui.fragment.setting.view.ViewSettingFragment;

public class SettingPageAdapter extends FragmentPagerAdapter {

    /**
     * Keys are inserted in ascending order starting at 0, so each index equals its key.
     */
    private final SparseArray<Fragment> sFragments = new SparseArray<>();

    public SettingPageAdapter(FragmentManager fm) {
        super(fm);
        sFragments.put(0, ViewSettingFragment.newInstance());
        if (!ChannelUtils.Companion.isJfChannel()) {
            sFragments.put(1, VideoSettingFragment.newInstance());
            sFragments.put(2, SoftwareSettingFragment.newInstance());
        } else {
            sFragments.put(1, SoftwareSettingFragment.newInstance());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // valueAt reads by index, which equals the key here because keys run 0..size-1 with no
        // gaps.
        return sFragments.valueAt(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every page as removed on
        // notifyDataSetChanged and fetch them again.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // The key becomes the item id, which FragmentPagerAdapter uses to tag fragments; the
        // software page gets id 1 on the Jf channel and 2 otherwise.
        return sFragments.keyAt(position);
    }

    @Override
    public int getCount() {
        return sFragments.size();
    }

}
