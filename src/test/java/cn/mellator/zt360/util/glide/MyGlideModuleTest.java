/*
 * Builds Glide for the test application and asks its registry for the loaders of an HTTP GlideUrl;
 * the app's module must have put the OkHttp loader first.
 */
package cn.mellator.zt360.util.glide;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Glide finds the app's module at start, so image URLs load through its OkHttp client. */
@RunWith(RobolectricTestRunner.class)
public class MyGlideModuleTest {
    @Test
    public void imageUrlsLoadThroughTheModulesOkHttpLoader() {
        List<ModelLoader<GlideUrl, ?>> loaders = Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .getModelLoaders(new GlideUrl("http://127.0.0.1/img.png"));
        // Only the first loader is checked; on failure the message prints the whole loader list.
        assertTrue(String.valueOf(loaders), loaders.get(0) instanceof OkHttpUrlLoader);
    }
}
