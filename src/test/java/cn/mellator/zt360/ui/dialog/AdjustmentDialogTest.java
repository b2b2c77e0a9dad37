/*
 * Drives the picture-adjustment dialog under Robolectric. It opens the settings dialog through the
 * shared helpers of SettingDialogFragmentTest, switches the supported device to TS10S and seeds
 * the front camera's brightness, contrast and saturation at 64 before opening the adjustment
 * dialog from the settings page. A replayed drag on the brightness slider must reach the camera
 * parameters, the label, a system property and the value RememberSeek reads back. A tap on the
 * brightness-adjustment toggle must then be mirrored into another property, and the tear-down
 * restores the device captured at construction.
 */
package cn.mellator.zt360.ui.dialog;

import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.idle;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.openSettings;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.toggle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.SystemProperties;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mellator.zt360.R;
import cn.mellator.zt360.camera.Device;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.ui.dialog.adjustment.BrightnessNode;
import cn.mellator.zt360.ui.dialog.adjustment.RememberSeek;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragment;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;

/** Picture adjustment on a Ts10s: the sliders set the camera and are remembered in the properties. */
@RunWith(RobolectricTestRunner.class)
public class AdjustmentDialogTest {
    /**
     * Captured when the test instance is built, before the test changes it, so close() can put the
     * process-wide device setting back for the tests that follow.
     */
    private final Device device = DvrConfig.getDvrSupportDevice();

    @After
    public void close() {
        // closeMain resets the recorder singleton and unregisters the main screen from the bus;
        // the device is restored only after that.
        SettingDialogFragmentTest.closeMain();
        DvrConfig.setDvrSupportDevice(device);
        new File("persist.tw360.brightness").delete(); // the drag opens its property name as a file
    }

    @Test
    public void theBrightnessSliderSetsTheCameraAndIsRemembered() throws Exception {
        SettingDialogFragment settings = openSettings(0);
        FragmentActivity activity = settings.requireActivity();
        // The device is switched after the settings dialog is already open, so only the adjustment
        // dialog opened below is built for TS10S.
        DvrConfig.setDvrSupportDevice(Device.TS10S);
        SystemProperties.set("persist.sys.Regions_1", "CN");
        Camera camera = DVRApplication.getInstance().getDVR().mFrontCamera.mCamera;
        // All three values start at 64 so the slider has a known starting point; the first
        // assertion checks that the brightness bar takes its progress from the camera.
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("brightness", 64);
        parameters.set("contrast", 64);
        parameters.set("saturation", 64);
        camera.setParameters(parameters);

        settings.getView().findViewById(R.id.picture_adjustment).performClick();
        // The idle lets the dialog fragment's transaction commit, so shown() can find it by its
        // Builder's class name.
        idle(100);
        Dialog dialog = FloatingSettingDialogTest.shown(activity, AdjustmentDialog.Builder.class);
        SeekBar brightness = dialog.findViewById(R.id.seek_bar_brightness);
        assertEquals(64, brightness.getProgress());
        // For this device and region the sharpness row is hidden and the brightness-adjustment
        // switch is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_sharpness).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.stv_brightness_adjustment_switch).getVisibility());

        // The shadow exposes the listener the dialog registered, so the drag is replayed as start,
        // progress change, stop, in the order a real touch gives; the assertions run only after
        // the stop.
        SeekBar.OnSeekBarChangeListener slider = shadowOf(brightness).getOnSeekBarChangeListener();
        slider.onStartTrackingTouch(brightness);
        brightness.setProgress(96);
        slider.onStopTrackingTouch(brightness);
        // The camera gets the raw progress 96 while the label shows 75, a different scale; the
        // property and RememberSeek both hold the raw 96.
        assertEquals("96", camera.getParameters().get("brightness"));
        assertEquals("75", ((TextView) dialog.findViewById(R.id.tv_brightness)).getText().toString());
        assertEquals("96", SystemProperties.get("persist.tw360.brightness"));
        assertEquals("96", RememberSeek.Companion.readSettingWithTS(new BrightnessNode()));

        // The switch's new state is read back rather than assumed, because its starting state is
        // not fixed here; persist.sys.Whtbal must then hold "1" for on and "0" for off.
        toggle(dialog.getWindow().getDecorView(), R.id.stv_brightness_adjustment_switch);
        boolean on = ((SettingToggleView) dialog.findViewById(R.id.stv_brightness_adjustment_switch)).getValue();
        assertEquals(on ? "1" : "0", SystemProperties.get("persist.sys.Whtbal"));
    }
}
