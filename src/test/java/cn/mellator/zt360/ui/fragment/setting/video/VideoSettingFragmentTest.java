/*
 * Drives the video settings page through the shared settings-dialog helpers and checks that each
 * change reaches the MediaRecorder the recording manager prepares. The LastRecorder shadow keeps
 * the most recently prepared recorder. Clip length, bit rate and frame rate are therefore read
 * from whichever recorder was built last, including the one built by a restart. The record path
 * must point at a real temporary folder before the recording hardware is faked and page 1 is
 * opened.
 */
package cn.mellator.zt360.ui.fragment.setting.video;

import static cn.mellator.zt360.Start.waitFor;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.choose;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.openSettings;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.toggle;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.MediaRecorder;
import android.view.View;

import com.megaview.avm.AVM;


import cn.mellator.zt360.Start;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.activity.RecordActivityTest;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest;

/** The video page: recorder on/off, clip length, clarity, record type and storage reach the recorder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoSettingFragmentTest.LastRecorder.class)
public class VideoSettingFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The host's recorder, remembering the last one prepared. */
    @Implements(MediaRecorder.class)
    public static class LastRecorder extends RecordActivityTest.FileMediaRecorder {
        /**
         * Volatile so the waitFor polling on the test thread sees a write made on whatever thread
         * prepares the recorder.
         */
        static volatile LastRecorder last;

        @Implementation
        @Override
        protected void prepare() {
            // The parent's prepare runs first, so last is set only after it returns without
            // throwing.
            super.prepare();
            last = this;
        }
    }

    @After
    public void close() {
        // Runs after every test, a failing one included, so the screen brought up by openSettings
        // does not carry over into the next test.
        SettingDialogFragmentTest.closeMain();
    }

    @Test
    public void eachVideoSettingChangesTheRecordersConfiguration() throws Exception {
        DVRPreference preference = DVRPreference.getInstance(app);
        // The folder is created on disk, and Start.recordingHardware receives this same path.
        preference.setRecordPath(folder.newFolder("usb1").getPath());
        Start.recordingHardware(preference.getRecordPath());
        View page = openSettings(1).getView();
        AVM.firstFrameFlag = 1; // the first camera frame, as CameraView sets it
        RecordManager recorder = RecordManager.getInstance(app);

        toggle(page, R.id.stv_recorder);
        // Recording starts asynchronously, so the wait also needs a prepared recorder before its
        // values can be read.
        waitFor("recording starts", () -> recorder.isRecording() && LastRecorder.last != null);
        // Defaults: 60_000 ms is a one-minute clip, and 4 << 20 is 4,194,304 bits per second.
        assertEquals(60_000, LastRecorder.last.getMaxDuration());
        assertEquals(4 << 20, LastRecorder.last.getVideoEncodingBitRate());

        choose(page, R.id.sv_time, 1);
        choose(page, R.id.sv_clarity, 0);
        choose(page, R.id.sv_how_record, 1);
        // The condition rereads last on every poll, so it passes only once a recorder prepared
        // after the restart has all three values: 180_000 ms (3 min), 8 << 20 = 8,388,608 bps and
        // 1 fps.
        waitFor("the restart takes 3 min clips of 8 Mb at one frame a second", () -> recorder.isRecording()
                && LastRecorder.last.getMaxDuration() == 180_000 && LastRecorder.last.getVideoEncodingBitRate() == 8 << 20
                && LastRecorder.last.getVideoFrameRate() == 1);

        // Option 2 stores UDiskHelper.U_DISK_2. No folder was made for that path, so the recording
        // is expected to stop.
        choose(page, R.id.sv_path, 2);
        assertEquals(UDiskHelper.U_DISK_2, preference.getRecordPath());
        waitFor("no disk on USB2 stops the recording", () -> !recorder.isRecording());
    }
}
