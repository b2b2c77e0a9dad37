package cn.mellator.zt360.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellator.zt360.R;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.ui.fragment.OnePreviewFragment;

/** The main screen: with its permissions granted it shows the preview for the DVR's camera count. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Test
    public void theMainScreenShowsThePreviewForTheDvrType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.bindOwnServices(app);
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment preview = activity.getSupportFragmentManager().findFragmentById(R.id.previewContent);
        assertTrue(String.valueOf(preview), preview instanceof OnePreviewFragment);
        assertTrue("record_fragment".equals(preview.getTag()));
    }
}
