package cn.mellator.zt360.car.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.fvsm.module_mycar.manager.CarModelData;
import com.megaview.avm.AvmController;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellator.zt360.R;
import cn.mellator.zt360.module.shop.CarModelSetter;
import cn.mellator.zt360.util.alpha.AppDatabaseTask;
import database.BoxStoreHolder;
import io.objectbox.Box;

/** The default car model at first start: from assets/default.zip into the store and the renderer. Needs the store. */
@RunWith(RobolectricTestRunner.class)
public class CarModelInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void defaultModelIsStoredImportedAndAppliedOnce() {
        // ObjectBox's native library loads on Linux x86-64 only; elsewhere the start leaves the store closed
        assumeTrue("ObjectBox native library not loaded", BoxStoreHolder.boxStore != null);
        Box<CarModelData> box = BoxStoreHolder.boxStore.boxFor(CarModelData.class);
        // as at a first start: nothing stored, no current model
        box.removeAll();
        CacheDoubleUtils.getInstance().clear();

        new AppDatabaseTask("AppDatabaseTask", app).init(app);

        List<CarModelData> cars = box.getAll();
        assertEquals(1, cars.size());
        String archive = new File(app.getFilesDir(), "default_car.zip").getAbsolutePath();
        assertEquals(archive, cars.get(0).getDownloadUrl());
        assertEquals(app.getString(R.string.public_edition), cars.get(0).getUseAuthority());
        assertEquals("default_car", AvmController.getCurrentModel());
        assertEquals(archive, CarModelSetter.INSTANCE.currentUse());
        assertTrue(CarModelSetter.INSTANCE.isDownload(archive));

        // the next start with a duplicate of the default: applied again, one default left
        CarModelData copy = cars.get(0);
        copy.setId(0);
        box.put(copy);
        new AppDatabaseTask("AppDatabaseTask", app).init(app);
        assertEquals(1, box.count());
        assertEquals(archive, CarModelSetter.INSTANCE.currentUse());
    }
}
