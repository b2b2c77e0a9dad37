package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OverseasCheckerTest {

    @After
    public void resetRegion() {
        OverseasChecker.region = -1;
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void undecidedRegionFollowsChinaLocaleAndIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(OverseasChecker.isOverseas(context));
        assertEquals(0, OverseasChecker.region);
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void undecidedRegionOutsideChinaIsOverseas() {
        assertTrue(OverseasChecker.isOverseas(RuntimeEnvironment.getApplication()));
        assertEquals(1, OverseasChecker.region);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void regionOverridesTheLocale() {
        OverseasChecker.region = 1;
        assertTrue(OverseasChecker.isOverseas(RuntimeEnvironment.getApplication()));
        OverseasChecker.region = 0;
        assertFalse(OverseasChecker.isOverseas(RuntimeEnvironment.getApplication()));
    }
}
