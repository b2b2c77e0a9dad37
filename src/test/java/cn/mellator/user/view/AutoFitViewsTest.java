/*
 * Builds an attribute set that turns enabled_auto_fit off and sets a 100px left padding. It then
 * constructs an AutoImageView and an AutoEditText from that set and requires both to report
 * exactly 100 pixels, so auto-fit scaling must have left the layout padding unchanged.
 */
package cn.mellator.user.view;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellator.zt360.R;

/** Auto-fit views: one whose layout turns auto-fit off keeps its padding on a screen of another size. */
@RunWith(RobolectricTestRunner.class)
public class AutoFitViewsTest {

    @Test
    public void aViewWithAutoFitDisabledKeepsItsLayoutPadding() {
        // px rather than dp keeps the expected 100 independent of the screen density.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.enabled_auto_fit, "false")
                .addAttribute(android.R.attr.paddingLeft, "100px")
                .build();
        View image = new AutoImageView(RuntimeEnvironment.getApplication(), attrs);
        View edit = new AutoEditText(RuntimeEnvironment.getApplication(), attrs);

        assertEquals(100, image.getPaddingLeft());
        assertEquals(100, edit.getPaddingLeft());
    }
}
