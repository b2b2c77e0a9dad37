/*
 * Holds the helpers that other setting tests import statically, plus two tests of its own.
 * openMain resets the recorder singleton, grants the permissions and builds RecordActivity,
 * keeping its controller in a static field. openSettings taps the float menu's settings button and
 * selects a tab, and closeMain undoes openMain; every test that opens the main screen must call
 * closeMain in its tear-down. toggle and choose tap rows on an open page, and idle advances the
 * main looper's clock. The tests check that the three tabs lead to the view, video and software
 * pages, and that a launch extra opens no settings dialog.
 */
package cn.mellator.zt360.ui.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import cn.mellator.zt360.R;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.fragment.setting.software.SoftwareSettingFragment;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;
import cn.mellator.zt360.ui.fragment.setting.video.VideoSettingFragment;
import cn.mellator.zt360.ui.fragment.setting.view.ViewSettingFragment;
import cn.mellator.zt360.widget.floatmenu.DefaultIZTFloatMenuViewImpl;

/** The common settings dialog, from the float menu, on each of its pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingDialogFragmentTest {
    /**
     * Static so that closeMain, called from other classes' tear-downs, finds the activity that
     * openMain built; it is null when none is open.
     */
    private static ActivityController<RecordActivity> controller;

    /** Opens the main screen (with an intent, or plain when null). */
    public static RecordActivity openMain(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The recorder is reset before the activity is built, so the new activity's recorder is
        // created with this test's Application.
        freshRecorder();
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        controller = Robolectric.buildActivity(RecordActivity.class, intent).setup();
        // One second of idle lets startup work run before the caller uses the activity.
        idle(1000);
        return controller.get();
    }

    /** Opens the main screen, taps the float menu's settings and turns to the page given. */
    public static SettingDialogFragment openSettings(int page) throws Exception {
        RecordActivity activity = openMain(null);
        activity.findViewById(R.id.setting).performClick();
        idle(100);
        // Found by the float menu's fragment tag; the cast fails if that tag belongs to another
        // fragment type.
        SettingDialogFragment dialog = (SettingDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DefaultIZTFloatMenuViewImpl.FRAGMENT_TAG);
        TabLayout tabs = dialog.getView().findViewById(R.id.tab_layout);
        // page is a tab index: as the first test shows, 0 is the view page, 1 the video page and 2
        // the software page.
        tabs.getTabAt(page).select();
        idle(100);
        return dialog;
    }

    /** Taps a toggle row of an open page. */
    public static void toggle(View page, int id) {
        ((SettingToggleView) page.findViewById(id)).binding.tb.performClick();
    }

    /** Opens a choice row of an open page and taps its choice at the position given. */
    public static void choose(View page, int id, int position) {
        View row = page.findViewById(id);
        // Tapping the title opens the row's choice list.
        row.findViewById(R.id.cl_title).performClick();
        RecyclerView rv = row.findViewById(R.id.rv);
        // Width exactly 900 and height at most 900, then a layout at the measured height, so the
        // rows exist as view holders; a position outside the laid-out rows gives null and the
        // click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 900, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @After
    public void close() {
        closeMain();
    }

    /** The recorder is a process singleton holding the first app it saw; each test has its own app. */
    private static void freshRecorder() {
        // getInstance returns the instance left by an earlier test, if any; it is stopped and
        // unregistered before the static field is cleared, so the next getInstance builds a new
        // one.
        RecordManager recorder = RecordManager.getInstance(RuntimeEnvironment.getApplication());
        recorder.stopRecord();
        recorder.unRegisterListener();
        ReflectionHelpers.setStaticField(RecordManager.class, "sInstance", null);
    }

    public static void closeMain() {
        freshRecorder();
        // A second call finds controller null and only resets the recorder again.
        if (controller != null) {
            com.blankj.utilcode.util.BusUtils.unregister(controller.get());
            controller = null;
        }
    }

    @Test
    public void theFloatMenuOpensTheViewVideoAndSoftwarePages() throws Exception {
        SettingDialogFragment dialog = openSettings(0);
        ViewPager pager = dialog.getView().findViewById(R.id.view_pager);
        TabLayout tabs = dialog.getView().findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        Class<?>[] pages = {ViewSettingFragment.class, VideoSettingFragment.class, SoftwareSettingFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            idle(100);
            assertEquals(i, pager.getCurrentItem());
            // instantiateItem returns the fragment already attached for position i, so its type
            // and resumed state can be checked.
            Object page = pager.getAdapter().instantiateItem(pager, i);
            assertTrue(page.toString(), pages[i].isInstance(page));
            assertTrue(((androidx.fragment.app.Fragment) page).isResumed());
        }
    }

    @Test
    public void theLaunchExtraOpensNothingOnAnInactiveDevice() throws Exception {
        // The extra asks for page 2 at launch, yet on this device no settings dialog is opened,
        // even after the extra idle.
        RecordActivity activity = openMain(new Intent().putExtra("TopNavi_Default_Frag", 2));
        idle(500);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DefaultIZTFloatMenuViewImpl.FRAGMENT_TAG));
    }
}
