/*
 * Opens the settings dialog on page 0, clicks the range entry, and checks that the dialog is
 * removed and the 3D range fragment, found by its tag, takes its place. The controls are checked
 * through the renderer's parameter cache map. The view switch moves parameter 0 from 6 to 7, and
 * the zoom buttons step parameter 70 down and then up until the add button reaches its limit.
 * Saving shows a toast and hides the panel.
 */
package cn.mellator.zt360.ui.fragment.setting.view;

import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.idle;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.megaview.avm.AvmParamCache;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragment;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.widget.CameraItemView;
import cn.mellator.zt360.widget.ImageButton;

/** The 3D range panel, opened from the view page: left/right 3D view, zoom steps, save. */
@RunWith(RobolectricTestRunner.class)
public class ViewRangeFragmentTest {
    /**
     * A static map shared by everything in the JVM, so values from earlier tests stay in it unless
     * removed.
     */
    private final Map<Integer, Integer> params = AvmParamCache.Holder.params;

    @After
    public void close() {
        SettingDialogFragmentTest.closeMain();
    }

    private static void press(ImageButton button) {
        // A touch down and a touch up are dispatched instead of performClick, so whatever the
        // button does on touch events runs, just as with a finger.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void theRangePanelSwitchesZoomsWithinItsLimitAndSaves() throws Exception {
        SettingDialogFragment dialog = openSettings(0);
        FragmentActivity activity = dialog.requireActivity();
        dialog.getView().findViewById(R.id.view_range).performClick();
        idle(200);
        // Opening the panel takes the settings dialog off the screen.
        assertFalse(dialog.isAdded());
        Fragment range = activity.getSupportFragmentManager().findFragmentByTag(Constant.Frag.VIEW_3D_RANGE.name());
        View panel = range.getView();
        assertEquals(6, (int) params.get(0));
        assertEquals("Left 3D view", ((TextView) panel.findViewById(R.id.tv_view)).getText().toString());
        panel.findViewById(R.id.switch_view).performClick();
        assertEquals(7, (int) params.get(0));
        assertEquals("Right 3D view", ((TextView) panel.findViewById(R.id.tv_view)).getText().toString());

        CameraItemView zoom = panel.findViewById(R.id.camera_item_scope);
        // Removing the key makes the count start from the control's own value. Two reduces then
        // give 0 → -1 → -2.
        params.remove(70);
        press(zoom.binding.reduce);
        press(zoom.binding.reduce);
        assertEquals(-2, (int) params.get(70));
        // Fifteen adds from -2 would reach 13, but the value stops at 10, which the next lines
        // show is the add button's limit.
        for (int i = 0; i < 15; i++) {
            press(zoom.binding.add);
        }
        assertEquals(10, (int) params.get(70));
        assertEquals(zoom.binding.add.getLimitValue(), zoom.binding.add.getCurrentValue());

        panel.findViewById(R.id.save).performClick();
        // Lets the posted toast and the hide run before they are checked.
        idle(100);
        assertEquals("Configuration saved", ShadowToast.getTextOfLatestToast());
        assertTrue(range.isHidden());
    }
}
