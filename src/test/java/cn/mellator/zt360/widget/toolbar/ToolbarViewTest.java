/*
 * Each test opens a fresh RecordActivity on a 1024x600 landscape screen and checks the toolbar
 * through the renderer's view parameter, drawable resource ids and started intents. view reads
 * parameter 0 of AvmParamCache, and icon reads the resource a button's drawable came from.
 * drawable turns a drawable name into its id, so the two can be compared. tap sends a down and an
 * up 50 ms apart at one point on the root view, and two taps 150 ms apart make a double tap. close
 * unregisters the activity from BusUtils; the first test also does this itself before opening a
 * second activity.
 */
package cn.mellator.zt360.widget.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.BusUtils;
import com.megaview.avm.AVM;
import com.megaview.avm.AvmParamCache;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.mellator.zt360.R;
import cn.mellator.zt360.module.shop.activity.ShopHomeActivity;
import cn.mellator.zt360.ui.activity.ModelExchangeActivity;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.util.CmdHistoryHelper;

/** The main screen's toolbar: view buttons, full screen with back, its other buttons, auto-hide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class ToolbarViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RecordActivity activity;

    /**
     * Granting RecordActivity.PERMISSIONS first and idling one second after setup gives each test
     * the same started main screen.
     */
    private RecordActivity open() throws Exception {
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        RecordActivity opened = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return opened;
    }

    @Before
    public void setUp() throws Exception {
        activity = open();
    }

    @After
    public void close() {
        BusUtils.unregister(activity);
    }

    private static int view() {
        // The result is unboxed straight to int, so this throws if parameter 0 was never set; the
        // tests click a view button first.
        return AvmParamCache.Holder.params.get(0);
    }

    private int icon(int id) {
        // Robolectric records which resource id a drawable was created from, so a button's current
        // icon can be compared with a drawable name.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int drawable(String name) {
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }

    static void tap(View root, long at, float x, float y) {
        // Both events share the down time at, so they form one gesture at the same point.
        root.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aViewButtonSendsItsViewAndASecondTapCyclesItsVariants() throws Exception {
        List<Integer> front = Arrays.asList(0, 8, 12); // original, corrected, cut-out
        List<String> icons = Arrays.asList("zt360_frontview_use", "zt360_frontview_jz_use", "zt360_frontview_3d_use");
        activity.findViewById(R.id.topViewBtn).performClick();
        // The first tap may land on any of the three variants, since the last one used is kept;
        // its index picks the matching icon.
        int first = front.indexOf(view());
        assertTrue(first >= 0);
        assertEquals(drawable(icons.get(first)), icon(R.id.topViewBtn));

        activity.findViewById(R.id.topViewBtn).performClick();
        // The next tap moves to the next variant, wrapping from index 2 back to 0, so a start at
        // 12 goes to 0.
        int second = (first + 1) % 3;
        assertEquals((int) front.get(second), view());
        assertEquals(drawable(icons.get(second)), icon(R.id.topViewBtn));
        // The command history's last entry holds the same value, so the cycle is recorded there
        // too.
        assertEquals((int) front.get(second), CmdHistoryHelper.getLastBean().getCmd().getCmdValue());

        // another view, then back: the front view shows its current variant again, then cycles on
        activity.findViewById(R.id.leftViewBtn).performClick();
        assertFalse(front.contains(view()));
        // Coming back from another view shows the same variant, not the next one.
        activity.findViewById(R.id.topViewBtn).performClick();
        assertEquals((int) front.get(second), view());

        // the order is kept: the next main screen starts the front view at the variant last shown
        BusUtils.unregister(activity);
        // A new activity must start at the variant shown last, so the choice outlives the
        // activity.
        activity = open();
        activity.findViewById(R.id.topViewBtn).performClick();
        assertEquals((int) front.get(second), view());
    }

    @Test
    public void aDoubleTapGoesFullScreenAndBackReturns() {
        activity.findViewById(R.id.topViewBtn).performClick();
        int before = view();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.findViewById(R.id.root_view);
        long now = SystemClock.uptimeMillis();
        // Two taps 150 ms apart at x 800, y 300 on the root view make the double tap.
        tap(root, now, 800, 300);
        tap(root, now + 150, 800, 300);
        // The double tap switches to the full-screen front original view and hides the toolbar.
        assertEquals(AVM.VIEW_FRONT_ORI_FULLSCREEN, view());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_view).getVisibility());
        ViewGroup preview = activity.findViewById(R.id.previewContent);
        // The back button is added as the last child of previewContent, with its drawable from
        // back_icon.
        View back = preview.getChildAt(preview.getChildCount() - 1);
        assertEquals(drawable("back_icon"), shadowOf(((ImageView) back).getDrawable()).getCreatedFromResId());

        back.performClick();
        // Back restores the view shown before and removes the button from its parent.
        assertEquals(before, view());
        assertNull(back.getParent());
    }

    @Test
    public void theShopAndALongPressOnSettingsOpenTheirScreens() {
        activity.findViewById(R.id.shopBtn).performClick();
        // getNextStartedActivity takes the intent off the list, so the next call sees the one from
        // the long press.
        assertEquals(ShopHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settingBtn).performLongClick();
        Intent exchange = shadowOf(app).getNextStartedActivity();
        assertEquals(ModelExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        // With true as the default, this passes only if the extra is present and false.
        assertFalse(exchange.getBooleanExtra("user", true));
    }

    @Test
    public void theToolbarShowsWithTheTyrePressureAndHidesAfterFiveSeconds() {
        View toolbar = activity.findViewById(R.id.toolbar_view);
        View root = activity.findViewById(R.id.root_view);
        ViewSettingImpl.getInstance().setTirePressureDisplaySwitch(false); // the overlay only with the toolbar
        tap(root, SystemClock.uptimeMillis(), 800, 300); // a tap on the view hides the toolbar shown at start
        assertEquals(View.GONE, toolbar.getVisibility());
        // Parameter 75 follows the toolbar: 0 while hidden, 1 while shown, with the tyre pressure
        // switch off.
        assertEquals(0, (int) AvmParamCache.Holder.params.get(75));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        tap(root, SystemClock.uptimeMillis(), 800, 300);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(1, (int) AvmParamCache.Holder.params.get(75));
        // The toolbar still shows 4900 ms after appearing and is gone 200 ms later, so auto-hide
        // fires at five seconds and turns parameter 75 back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(0, (int) AvmParamCache.Holder.params.get(75));
        // Turns the switch back on for later tests.
        ViewSettingImpl.getInstance().setTirePressureDisplaySwitch(true);
    }
}
