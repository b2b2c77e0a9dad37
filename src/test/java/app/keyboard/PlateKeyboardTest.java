package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quamedex.plate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keys typed in the plate keyboard reach the caller's callback when the user saves. */
@RunWith(RobolectricTestRunner.class)
public class PlateKeyboardTest {

    @Test
    public void savedPlateReachesTheCallback() {
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            List<String> saved = new ArrayList<>();
            PartialKeyboardMode dialog = new PartialKeyboardMode();
            dialog.setCallback(saved::add);
            dialog.showNow(controller.get().getSupportFragmentManager(), null);

            dialog.onTextInput("A");
            dialog.onTextInput("1");
            TextView input = dialog.requireView().findViewById(R.id.tv_lpek_input);
            assertEquals("A1", input.getText().toString());

            dialog.requireView().findViewById(R.id.tv_lpek_save).performClick();
            ShadowLooper.idleMainLooper();

            assertEquals(Collections.singletonList("A1"), saved);
            assertFalse(dialog.isAdded());
        }
    }
}
