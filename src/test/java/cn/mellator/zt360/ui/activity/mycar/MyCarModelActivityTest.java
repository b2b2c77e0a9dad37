package cn.mellator.zt360.ui.activity.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fvsm.module_mycar.manager.CarModelData;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.megaview.avm.AvmController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import database.BoxStoreHolder;
import io.objectbox.Box;

/** My car: the owned models from the server, a colour picked and applied. Needs the store. */
@RunWith(RobolectricTestRunner.class)
public class MyCarModelActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MyCarModelActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Before
    public void open() throws Exception {
        // ObjectBox's native library loads on Linux x86-64 only; elsewhere the start leaves the store closed
        assumeTrue("ObjectBox native library not loaded", BoxStoreHolder.boxStore != null);
        // the system creates the manifest's providers; Robolectric leaves that to the test
        Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        activity = Robolectric.buildActivity(MyCarModelActivity.class).setup().get();
        waitFor(() -> activity.getMCarModelColorAdapter().getData().size() == 2);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void ownedModelsAreShownWithTheirColours() {
        List<MyCarData> cars = activity.getMMineCarModelAdapter().getData();
        assertEquals("Aster One", cars.get(0).getModels().get(0).getModelName());
        List<String> colours = new ArrayList<>();
        for (CarModelData colour : activity.getMCarModelColorAdapter().getData()) {
            colours.add(colour.getColorName());
        }
        assertEquals(List.of("white", "black"), colours);
        assertEquals("Aster One", activity.getBinding().mineCarModelName.getText().toString());
    }

    @Test
    public void pickedColourIsDownloadedAndApplied() throws Exception {
        activity.getBinding().rvColor.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getBinding().mineCarSetting.getText().toString().startsWith(activity.getString(cn.mellator.zt360.R.string.download_and_set)));

        activity.getBinding().mineCarSetting.performClick();
        waitFor(() -> "101_black".equals(AvmController.getCurrentModel()));
    }

    /** A stored model with no icon and an empty preview list still gets its row, without an image. */
    @Test
    public void aStoredModelWithoutPreviewsIsListed() throws Exception {
        Box<CarModelData> box = BoxStoreHolder.boxStore.boxFor(CarModelData.class);
        // an OEM model, which the server's list leaves stored
        CarModelData bare = new CarModelData(0L, "oem1", "Bare One", "oem1", "red", "oem11", null, null, "oem11.zip", "1", "0", List.of(), null);
        bare.setOemId("oemId");
        box.put(bare);
        try {
            MyCarModelActivity again = Robolectric.buildActivity(MyCarModelActivity.class).setup().get();
            waitFor(() -> again.getMMineCarModelAdapter().getData().stream()
                    .anyMatch(car -> "Bare One".equals(car.getModels().get(0).getModelName())));
            View root = again.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1024, 600); // the rows are bound as the list is laid out
            ViewGroup rows = again.getBinding().mineCarModelRv;
            boolean shown = false;
            for (int i = 0; i < rows.getChildCount(); i++) {
                shown |= "Bare One".contentEquals(((TextView) rows.getChildAt(i).findViewById(cn.mellator.zt360.R.id.mine_item_mine_car_name)).getText());
            }
            assertTrue(shown);
        } finally {
            box.remove(bare);
        }
    }

    /** Away from the mainland (the host's language is not zh-CN) the user icon, whose login is WeChat's, is hidden. */
    @Test
    public void anOverseasDeviceShowsTheExchangeIconAndNoUserIcon() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1024, 600); // a Group hands its visibility on when the screen is laid out
        assertEquals(View.GONE, activity.getBinding().mineUserIcon.getVisibility());
        assertEquals(View.GONE, activity.getBinding().mineUserIconIv.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().exchangeIcon.getVisibility());
    }
}
