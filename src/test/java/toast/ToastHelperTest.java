package toast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {

    @Test
    public void showsTextWithItsDuration() {
        ToastHelper.show("hello", true);

        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void toastFromAWorkerThreadIsShownOnTheMainThread() throws InterruptedException {
        Thread worker = new Thread(() -> ToastHelper.show("from worker", false));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("from worker", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
