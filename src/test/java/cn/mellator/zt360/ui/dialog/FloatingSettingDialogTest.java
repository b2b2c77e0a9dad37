/*
 * Covers the picture-in-picture dialog reached from the settings' view page, in two cases chosen
 * by forcing two static flags of DeviceHelper through reflection. Without system support the
 * switch is refused: the saved setting and the toggle stay off, the description dialog loads its
 * HTML page, and tapping the row sends the system's picture-in-picture settings intent. With
 * support the setting is saved, the close button dismisses the dialog, and leaving the main screen
 * puts it into picture-in-picture. The shown helper, also used by AdjustmentDialogTest, finds a
 * dialog fragment by its Builder's class name.
 */
package cn.mellator.zt360.ui.dialog;

import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.idle;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.openSettings;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragment;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;

/** Picture-in-picture from the view page: the switch, the system settings and the description page. */
@RunWith(RobolectricTestRunner.class)
public class FloatingSettingDialogTest {

    @After
    public void close() {
        SettingDialogFragmentTest.closeMain();
        // The flags are static and outlive the test, so they go back to false here; the first test
        // relies on that default.
        ReflectionHelpers.setStaticField(DeviceHelper.class, "isReflectPip", false);
        ReflectionHelpers.setStaticField(DeviceHelper.class, "isSystemSupport360Pip", false);
    }

    static Dialog shown(FragmentActivity activity, Class<?> builder) {
        // Works only when the Builder's fragment was added with its class name as the tag; if no
        // such fragment exists, this line throws a NullPointerException instead of returning null.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(builder.getName())).getDialog();
    }

    /**
     * The one-element array acts as an out-parameter: the dialog is returned and the activity is
     * handed back to the caller through activity[0].
     */
    private static Dialog openPip(FragmentActivity[] activity) throws Exception {
        SettingDialogFragment settings = openSettings(0);
        activity[0] = settings.requireActivity();
        // The idle after the click lets the dialog fragment commit before shown() looks it up.
        settings.getView().findViewById(R.id.pic_in_pic_cl).performClick();
        idle(100);
        return shown(activity[0], FloatingSettingDialog.Builder.class);
    }

    @Test
    public void withoutSystemSupportTheSwitchStaysOffAndTheDescriptionOpens() throws Exception {
        FragmentActivity[] activity = new FragmentActivity[1];
        Dialog pip = openPip(activity);
        toggle(pip.getWindow().getDecorView(), R.id.stv_floating_window_switch);
        // The idle lets the refusal and the opening of the description dialog finish before the
        // checks.
        idle(100);
        assertFalse(ViewSettingImpl.getInstance().getPicInPicSwitch());
        assertFalse(((SettingToggleView) pip.findViewById(R.id.stv_floating_window_switch)).getValue());
        WebView page = shown(activity[0], PicInPicDescDialog.Builder.class).findViewById(R.id.webview);
        assertEquals(Constant.Api.FLOATING_WINDOW_DESC_HTML, shadowOf(page).getLastLoadedUrl());

        // Still without support, a tap on the row must start an activity with the system's
        // picture-in-picture settings action.
        pip.findViewById(R.id.pic_in_pic_cl).performClick();
        assertEquals("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void withSystemSupportTheSwitchLetsTheMainScreenEnterPip() throws Exception {
        // Both flags are set before openPip, so the dialog sees a supporting system from the
        // moment it opens.
        ReflectionHelpers.setStaticField(DeviceHelper.class, "isReflectPip", true);
        ReflectionHelpers.setStaticField(DeviceHelper.class, "isSystemSupport360Pip", true);
        FragmentActivity[] activity = new FragmentActivity[1];
        Dialog pip = openPip(activity);
        toggle(pip.getWindow().getDecorView(), R.id.stv_floating_window_switch);
        assertTrue(ViewSettingImpl.getInstance().getPicInPicSwitch());
        pip.findViewById(R.id.iv_close).performClick();
        idle(100);
        assertFalse(pip.isShowing());

        ((RecordActivity) activity[0]).onUserLeaveHint();
        assertTrue(activity[0].isInPictureInPictureMode());
    }
}
