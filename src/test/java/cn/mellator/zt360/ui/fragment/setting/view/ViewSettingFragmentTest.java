/*
 * Exercises the view settings page (index 0) through the shared toggle and choose helpers. Each
 * change is checked twice: in the value saved through SPHelper and in the integer parameter the
 * renderer cache holds. The first test flips eleven switches and expects each saved boolean to be
 * the opposite of its default. The second picks one option in each selector and checks the saved
 * times or speed. The third saves styles directly, clears the cache and posts the renderer-ready
 * event to see the settings sent again.
 */
package cn.mellator.zt360.ui.fragment.setting.view;

import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.choose;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.idle;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.openSettings;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.toggle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.megaview.avm.AVM;
import com.megaview.avm.AvmParamCache;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.SPHelper;

/** The view page: each row saves its setting and sends the renderer its command. */
@RunWith(RobolectricTestRunner.class)
public class ViewSettingFragmentTest {
    /**
     * The same static cache the renderer commands write into; it outlives a single test.
     */
    private final Map<Integer, Integer> params = AvmParamCache.Holder.params;

    @After
    public void close() {
        SettingDialogFragmentTest.closeMain();
    }

    @Test
    public void eachToggleIsSavedAndItsCommandSent() throws Exception {
        View page = openSettings(0).getView();
        // ids, keys and defaults are parallel arrays: entry i of each describes the same row, so
        // the three must stay the same length and order.
        int[] ids = {R.id.stv_steering_start, R.id.stv_radar, R.id.stv_double_flash, R.id.stv_front_track_line,
                R.id.stv_back_track_line, R.id.stv_view_switch_eye_move, R.id.stv_view_switch_animation,
                R.id.stv_3d_back_front, R.id.stv_back_view_mirror, R.id.stv_car_door_weak_up, R.id.stv_car_warning_line};
        String[] keys = {"SteeringStart", "Radar", "DoubleFlash", "FrontTrackLine", "BackTrackLine", "ViewFollowSteeringWheel",
                "ViewSwitchAnimation", "BackToFrontView", "AvmBackViewMirrorSwitch", "WeakUp", "carWarningRedLine"};
        // The default serves both as the fallback for the read and as the value toggling must
        // flip. Radar starts false, so after one toggle true is expected.
        boolean[] defaults = {true, false, true, true, true, true, true, true, true, true, true};
        for (int i = 0; i < ids.length; i++) {
            toggle(page, ids[i]);
            // The key is the assertion message, so a failure names the row.
            assertEquals(keys[i], !defaults[i], SPHelper.getBooleanValue(keys[i], defaults[i]));
        }
        assertEquals(0, (int) params.get(AVM.CMD_SET_VIEW_FOLLOW));
        // After every switch has been flipped once, these three parameters hold 0.
        assertEquals(0, (int) params.get(22));
        assertEquals(0, (int) params.get(AVM.CMD_TRACK_SAFELINE));
    }

    @Test
    public void eachChoiceIsSavedAsItsValueAndItsCommandSent() throws Exception {
        View page = openSettings(0).getView();
        choose(page, R.id.sv_turn_to, 2);
        choose(page, R.id.sv_display_stay, 1);
        choose(page, R.id.sv_turn, 1);
        choose(page, R.id.sv_reverse, 3);
        choose(page, R.id.sv_emergency, 4);
        choose(page, R.id.sv_radar, 0);
        choose(page, R.id.sv_track_line_style, 2);
        choose(page, R.id.sv_bottom_picture, 1);
        choose(page, R.id.sv_radar_style, 1);
        choose(page, R.id.sv_lr_view_type, 1);
        // Each selector saves the value behind the chosen option, not its index. For example,
        // TurnTo option 2 is saved as 20, and the hint further down reads "20 km/h".
        assertEquals(20, SPHelper.getIntValue("TurnTo", 0));
        assertEquals(10000, SPHelper.getIntValue("StandbyTime", 0));
        assertEquals(2000, SPHelper.getIntValue("TurnViewStayTime", 0));
        assertEquals(10000, SPHelper.getIntValue("ReverseViewStayTime", 0));
        assertEquals(15000, SPHelper.getIntValue("EmergencyViewStayTime", 0));
        assertEquals(2000, SPHelper.getIntValue("RadarViewStayTime", 0));
        assertEquals(2, (int) params.get(67));
        assertEquals(2, (int) params.get(63));
        assertEquals(1, (int) params.get(68));
        assertEquals(1, (int) params.get(72));
        assertEquals("20 km/h", ((TextView) page.findViewById(R.id.sv_turn_to).findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void theSavedSettingsAreReplayedWhenTheRendererIsReady() throws Exception {
        // The main screen must be up so the ready event posted below has a listener.
        SettingDialogFragmentTest.openMain(null);
        SPHelper.setInt("TrackStyle", 2);
        SPHelper.setInt("RadarStyle", 1);
        SPHelper.setBoolean("carWarningRedLine", false);
        // Emptying the cache means every value found afterwards was sent in answer to the ready
        // event.
        params.clear();
        Constant.BusTag.postAvmInitSuccess();
        // The replay runs on the main looper, so it is drained before reading.
        idle(100);
        assertEquals(2, (int) params.get(67));
        assertEquals(1, (int) params.get(68));
        assertEquals(0, (int) params.get(AVM.CMD_TRACK_SAFELINE));
        // Parameters 63 and 72 are replayed as well, from settings this test does not set.
        assertEquals(1, (int) params.get(63));
        assertEquals(0, (int) params.get(72));
    }
}
