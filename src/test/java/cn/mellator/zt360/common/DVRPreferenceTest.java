package cn.mellator.zt360.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The record path starts at the second U-disk slot, as the video-path setting does; the clip
 * folders follow it, and values written through one getInstance call are read by the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DVRPreferenceTest {

    @Test
    public void defaultsToTheSecondUDiskAndKeepsWhatIsSet() {
        Context context = RuntimeEnvironment.getApplication();

        DVRPreference first = DVRPreference.getInstance(context);
        assertEquals("/usb1", first.getRecordPath());
        assertEquals("/usb1/MEGAVIEW/front", first.getFrontVideoPath());
        assertFalse(first.isActive());

        first.setRecordPath("/usb2");
        first.setActive(true);

        DVRPreference second = DVRPreference.getInstance(context);
        assertEquals("/usb2", second.getRecordPath());
        assertEquals("/usb2/MEGAVIEW/lock", second.getLockPath());
        assertTrue(second.isActive());
    }
}
