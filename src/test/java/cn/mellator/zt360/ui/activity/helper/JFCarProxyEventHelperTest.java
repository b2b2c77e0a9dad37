/*
 * Builds a JF helper by hand on an already opened main screen and drives it through the vendor
 * service binder instead of `TWUtil` feeds. The package manager is given the vendor component and
 * an intent filter for its action, and Robolectric's `bindService` is told to return the test
 * binder for that intent. After one idle, the service must hold exactly one callback. Each feed
 * then checks the same parameter map keys as the `TWUtil` tests, plus door and radar state in
 * `CarStatusImpl` and the radar arrays in `AvmController`.
 */
package cn.mellator.zt360.ui.activity.helper;

import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.AVM;
import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.LEFT;
import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.REAR;
import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.RIGHT;
import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.view;
import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.megaview.avm.AvmController;
import com.wwc2.canbussdk.extend.Avm360ServiceBinder;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarDoor;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarStatusImpl;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.widget.toolbar.ToolbarView;

/**
 * The JF channel: the main screen's helper as a JF build makes it (the channel is fixed at build
 * time, this build's is TopWay), bound to the vendor vehicle service stand-in that the test feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class JFCarProxyEventHelperTest {

    @Test
    public void carSignalsThroughTheVendorService() throws Exception {
        RecordActivity activity = CarProxyEventHelperTest.openMainScreen(RuntimeEnvironment.getApplication());
        ComponentName vendor = new ComponentName("com.wwc2.canbussdk", "com.wwc2.canbussdk.extend.Avm360Service");
        // Without the registered service and its intent filter, resolving the action would find no
        // component to bind.
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(vendor);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(vendor, new IntentFilter(Avm360ServiceBinder.ACTION));
        Avm360ServiceBinder service = new Avm360ServiceBinder();
        // The intent has to match the helper's bind intent, both action and explicit component,
        // for Robolectric to hand back this binder.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(Avm360ServiceBinder.ACTION).setComponent(vendor), vendor, service);
        // The new helper is not kept in a variable. The check after idling is that constructing it
        // led to a callback being registered on the service.
        new JFCarProxyEventHelper(activity.<ToolbarView>findViewById(R.id.toolbar_view), new WeakReference<>(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback is required, so a helper registering itself twice fails here.
        assertEquals(1, service.callbackCount());

        service.feedReverse(1);
        waitFor("rear view", () -> view(REAR) && Integer.valueOf(1).equals(AVM.get(1)));
        service.feedReverse(0);
        waitFor("front again", () -> !view(REAR));
        service.feedTurnSignal(TurnSignal.RIGHT);
        waitFor("right view", () -> view(RIGHT) && Integer.valueOf(2).equals(AVM.get(6)));
        service.feedTurnSignal(TurnSignal.LEFT);
        waitFor("left view", () -> view(LEFT) && Integer.valueOf(1).equals(AVM.get(6)));

        // The six flags are expected to mark the back and back-right doors only. Their order is
        // set by the binder's `feedDoor`.
        service.feedDoor(false, false, true, false, true, false); // trunk and right-rear
        CarDoor door = CarStatusImpl.getInstance().getCarDoor();
        assertTrue(door.toString(), door.isB() && door.isBr() && !door.isBl() && !door.isF());

        ViewSettingImpl.getInstance().setRadar(true);
        service.feedRearRadarRange(2, 10, 10, 10, 10);
        // This is asserted right after the feed with no idle, so the back radar array is expected
        // to be set on the calling thread. The values 51 and 255 are the helper's conversion of
        // the range arguments.
        assertArrayEquals(new int[]{51, 255, 255, 255}, AvmController.getBackRadar());
        waitFor("rear view", () -> view(REAR));
        service.feedFrontRadarRange(10, 5, 10, 10, 10);
        // The front radar is checked through `CarStatusImpl` rather than the renderer; the
        // expected center-left value of 127 is the helper's conversion.
        assertEquals(127, CarStatusImpl.getInstance().getCarFrontRadar().getCenterLeft());

        service.feedAngle(10000);
        // Key 3 is read with no idle, so it must be written synchronously. -9 is the helper's
        // conversion of this raw angle.
        assertEquals(Integer.valueOf(-9), AVM.get(3));
        // The class has no `@After`, so the unregister happens here at the end of the test; a
        // failed assertion earlier skips it.
        com.blankj.utilcode.util.BusUtils.unregister(activity);
    }
}
