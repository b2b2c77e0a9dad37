package util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Design pixels (1024×600) scale to a 2048×900 screen: widths ×2, heights ×1.5. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w2048dp-h900dp-land-mdpi")
public class AutoFitManagerTest {

    private static class SquareView extends View implements AutoFitView {
        SquareView(Application app) {
            super(app);
        }

        @Override
        public boolean isSquare() {
            return true;
        }

        @Override
        public boolean getEnabledAutoFit() {
            return true;
        }
    }

    @Test
    public void scalesWidthsAndHeightsByTheirOwnRatioAndSquareViewsByOne() {
        Application app = RuntimeEnvironment.getApplication();
        AutoFitManager manager = AutoFitManager.getInstance();
        manager.init(app);
        View plain = new View(app);

        assertEquals(200, manager.fitWidth(app, 100, true, false));
        assertEquals(200, manager.adaptWidth(app, 100, true, false));
        assertEquals(150, manager.fitHeight(plain, 100));
        assertEquals(200, manager.adaptHeight(new SquareView(app), 100));

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(300, 60);
        params.topMargin = 10;
        manager.fitLayoutParams(plain, params);
        assertEquals(600, params.width);
        assertEquals(90, params.height);
        assertEquals(15, params.topMargin);

        ViewGroup.LayoutParams square = manager.adaptLayoutParams(new SquareView(app),
                new ViewGroup.LayoutParams(50, 50));
        assertEquals(100, square.width);
        assertEquals(100, square.height);

        ViewGroup.LayoutParams match = manager.fitLayoutParams(plain,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, match.width);
    }
}
