/*
 * Drives the login screen's agreement text in Robolectric. The login activity is built from the
 * intent its start method queued. The first of the text's two clickable spans is clicked. The
 * activity that click queues is then built and checked for its title, the address its web view
 * loaded, and that its return button finishes it.
 */
package cn.mellator.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quamedex.user.R;

import util.OverseasChecker;

/** The agreement link of the login screen opens the agreement page with its title and address. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    /**
     * Robolectric provides the application; the start methods queue their intents on it, and these
     * are read back with getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void region() {
        // The static region field outlives the test, so it is put back to -1 after every test,
        // whatever the test left in it.
        OverseasChecker.region = -1;
    }

    @Test
    public void theServiceAgreementLinkOpensTheAgreementPage() throws Exception {
        Accounts.start(app, 0);
        LoginActivity.startByWeChatLogin(app);
        // The start method only queues an intent; building the activity from it with setup() runs
        // the activity through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView agree = login.findViewById(R.id.account_agreement_agree);
        // The agreement text must be a Spanned holding exactly two clickable spans; the first one
        // returned is taken as the service agreement link.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // onClick is called directly with the TextView, so no layout or touch dispatch is needed
        // for the link to start the page.
        links[0].onClick(agree);

        Intent intent = shadowOf(login).getNextStartedActivity();
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.account_agreement_service),
                ((TextView) page.findViewById(R.id.agreement_title)).getText().toString());
        // The address is compared as a literal string, so any change to what the page loads,
        // scheme included, fails here.
        assertEquals("http://h5.web.provider.example/h5/protocol/useragreement.html",
                shadowOf((WebView) page.findViewById(R.id.agreement_web_view)).getLastLoadedUrl());
        // The return button's click must call finish(), which makes isFinishing true.
        page.findViewById(R.id.account_return).performClick();
        assertTrue(page.isFinishing());
    }
}
