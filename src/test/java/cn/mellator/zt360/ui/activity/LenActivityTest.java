/*
 * Walks lens calibration into corner calibration and checks what is handed to the renderer.
 * LenActivity refuses empty and zero sizes with toasts, then starts CornerActivity carrying width
 * 1800, length 4500 and cloth 660. CornerActivity refuses to save until a capture file exists at
 * /sdcard/avm/pic.jpg; once it does, saving stores the three values in AvmParamCache and finishes
 * the screen. The shared picture file is deleted before and after the test so that no state passes
 * between tests.
 */
package cn.mellator.zt360.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.megaview.avm.AVM;
import com.megaview.avm.AvmParamCache;

import cn.mellator.zt360.R;

/** Lens calibration takes the car's size and the cloth size; corner calibration shows the capture and hands them to the renderer. */
@RunWith(RobolectricTestRunner.class)
public class LenActivityTest {

    @Test
    public void carSizeAndClothGoThroughCornerCalibrationToTheRenderer() throws Exception {
        File picture = new File("/sdcard/avm/pic.jpg");
        // A capture left behind by an earlier run would let the first save succeed, so the file is
        // removed first.
        picture.delete();
        try {
            LenActivity len = Robolectric.buildActivity(LenActivity.class).setup().get();
            // Both size fields are still empty, so next is expected to show the empty-input toast.
            len.findViewById(R.id.tv_next).performClick();
            assertEquals(len.getString(R.string.toast_input_can_not_empty), ShadowToast.getTextOfLatestToast());
            ((EditText) len.findViewById(R.id.editWidth)).setText("1800");
            ((EditText) len.findViewById(R.id.editLength)).setText("0");
            // A length of 0 fails validation with a different toast from the empty case.
            len.findViewById(R.id.tv_next).performClick();
            assertEquals(len.getString(R.string.toast_input_value_is_invalid), ShadowToast.getTextOfLatestToast());
            ((EditText) len.findViewById(R.id.editLength)).setText("4500");
            len.findViewById(R.id.debug_size_choose).performClick();
            // Picks cloth size 660 from the size chooser; this value is later checked as
            // CMD_CALIB_CLOTH.
            len.findViewById(R.id.debug_660).performClick();
            len.findViewById(R.id.tv_next).performClick();

            // The values reach CornerActivity only through this intent, so the same intent is used
            // to build it twice below.
            Intent next = shadowOf(len).getNextStartedActivity();
            assertEquals(CornerActivity.class.getName(), next.getComponent().getClassName());
            CornerActivity corner = Robolectric.buildActivity(CornerActivity.class, next).setup().get();
            picture.delete(); // no capture: one an earlier test's camera wrote may have landed since
            corner.findViewById(R.id.tv_save).performClick();
            // With no picture, saving fails and the screen stays open, and no calibration is
            // expected to happen.
            assertEquals(corner.getString(R.string.corner_save_failed), ShadowToast.getTextOfLatestToast());
            assertFalse(corner.isFinishing());

            // The picture's folder may not exist on a fresh run, so it is created before the file
            // is written.
            picture.getParentFile().mkdirs();
            // the split picture the capture leaves, a 1x1 PNG
            Files.write(picture.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            corner.findViewById(R.id.tv_save).performClick();
            assertEquals(corner.getString(R.string.corner_save_success), ShadowToast.getTextOfLatestToast());
            assertTrue(corner.isFinishing());
            // The values come from the intent built from the lens screen's inputs, which shows
            // they passed through unchanged.
            assertEquals(1800, (int) AvmParamCache.Holder.params.get(AVM.CMD_CALIB_CAR_WIDTH));
            assertEquals(4500, (int) AvmParamCache.Holder.params.get(AVM.CMD_CALIB_CAR_LENGTH));
            assertEquals(660, (int) AvmParamCache.Holder.params.get(AVM.CMD_CALIB_CLOTH));

            corner = Robolectric.buildActivity(CornerActivity.class, next).setup().get(); // opened with the capture in place
            // A screen opened with the capture in place is expected to load it as a bitmap into
            // the corner picture view.
            assertTrue(((ImageView) corner.findViewById(R.id.iv_corner_picture)).getDrawable() instanceof BitmapDrawable);
        } finally {
            // The picture sits at a fixed path shared by every test, so it is removed even when an
            // assertion fails.
            picture.delete();
        }
    }
}
