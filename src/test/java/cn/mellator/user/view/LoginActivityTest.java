/*
 * Opens the login activity by each of its start methods on the 1024x600 head-unit configuration
 * and checks what it shows. showsQrCode waits for the QR image, draws the whole window into a
 * bitmap, cuts out the image's rectangle and decodes it with ZXing, so the logo drawn over it must
 * leave the code readable. The e-mail test clicks through the form, checks each refusal by the
 * latest toast's text, and advances the main looper's clock to run out the code countdown.
 */
package cn.mellator.user.view;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quamedex.user.R;

import cn.mellator.zt360.Start;
import util.OverseasChecker;

/** The login screen: each type shows its QR code from the sign-in stand-in, scannable as drawn on the head unit's screen; the e-mail form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Start.HEAD_UNIT)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void region() {
        OverseasChecker.region = -1;
    }

    /**
     * The start method only queues an intent; building the activity from getNextStartedActivity
     * runs it through resume.
     */
    private LoginActivity open(Consumer<Application> startByType) {
        startByType.accept(app);
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private void showsQrCode(Consumer<Application> startByType, int title) throws Exception {
        LoginActivity activity = open(startByType);
        ImageView qr = activity.findViewById(R.id.account_login_qr_code);
        // The code arrives later, so waitFor runs the main looper until the image is visible and
        // holds a BitmapDrawable, and fails if that never happens.
        waitFor("QR code shown", () -> qr.getVisibility() == View.VISIBLE
                && qr.getDrawable() instanceof BitmapDrawable);
        // Once the code is shown, the progress view pb must be gone and the logo must be on
        // screen.
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        assertTrue(activity.findViewById(R.id.ar_code_logo).isShown());
        // the code as drawn on the screen, with whatever lies over it (the logo)
        View screen = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at 1024x600 gives each view its position and
        // size; without it getWidth and getLocationInWindow give zeros and the crop below fails.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1024, 600);
        Bitmap drawn = Bitmap.createBitmap(1024, 600, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        int[] at = new int[2];
        qr.getLocationInWindow(at);
        // The crop keeps whatever is drawn over the QR view, e.g. a 200x200 view at 412,140 takes
        // pixels 412 to 611 across and 140 to 339 down, logo included.
        Bitmap bitmap = Bitmap.createBitmap(drawn, at[0], at[1], qr.getWidth(), qr.getHeight());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // decode throws, and so fails the test, when the covered part leaves too little of the
        // code for error correction.
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The scanned text is also the failure message, so a mismatch shows what was read.
        assertTrue(scanned, scanned.matches("signin:qr:\\d+")); // as the sign-in stand-in hands it out
        assertEquals(app.getString(title), ((TextView) activity.findViewById(R.id.account_login_title)).getText());
        // Finishing leaves the next call to open a fresh login activity for the next type.
        activity.finish();
    }

    @Test
    public void eachTypeShowsItsQrCode() throws Exception {
        Accounts.start(app, 0);
        showsQrCode(LoginActivity::startByWeChatLogin, R.string.account_wechat_login);
        showsQrCode(LoginActivity::startByAppLogin, R.string.account_app_login);
        // The third type is opened after account index 1 is started; the first two run under index
        // 0.
        Accounts.start(app, 1);
        showsQrCode(LoginActivity::startByCarMateLogin, R.string.account_car_mate_login);
    }

    private void click(LoginActivity activity, int id, String toast) throws Exception {
        activity.findViewById(id).performClick();
        // Only the latest toast's text is polled, so a click expecting the same text as the toast
        // before it passes at once, even if it shows nothing new.
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emailLoginRefusesEmptyFieldsAndCountsDownAfterACodeRequest() throws Exception {
        Accounts.start(app, 1);
        LoginActivity activity = open(LoginActivity::startByEmail);
        TextView send = activity.findViewById(R.id.verification_code_get_tv);
        TextView email = activity.findViewById(R.id.email_et);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.account_email_rl).getVisibility());
        // The agreement refusal comes first while the box is unchecked, so the box is ticked
        // before the empty-field refusals can be seen.
        click(activity, R.id.email_login, app.getString(R.string.account_read_agreement_first));
        activity.<android.widget.CheckBox>findViewById(R.id.account_agreement_check).setChecked(true);
        click(activity, R.id.email_login, app.getString(R.string.account_please_input_email));
        // Same expected text as the previous click; see the note on click about repeated toasts.
        click(activity, R.id.verification_code_get_tv, app.getString(R.string.account_please_input_email));
        email.setText("driver@example.com");
        click(activity, R.id.email_login, app.getString(R.string.account_please_input_verification_code));

        // With an address filled in, a code request succeeds and the send label must become a
        // disabled countdown starting at 59s.
        click(activity, R.id.verification_code_get_tv, app.getString(R.string.account_get_verification_code_success));
        waitFor("countdown", () -> "59s".contentEquals(send.getText()) && !send.isEnabled());
        // Sixty seconds of looper time runs out the countdown, after which the label must show the
        // send text and be enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals(app.getString(R.string.account_send), send.getText().toString());

        // the stand-in never signs in: a typed code is refused
        ((TextView) activity.findViewById(R.id.verification_code_et)).setText("123456");
        click(activity, R.id.email_login, app.getString(R.string.account_please_input_correct_verification_code));
    }
}
