package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SharedStore keeps its values in "base_sp", where HideCompanyUtil and the upgrade check read them. */
@RunWith(RobolectricTestRunner.class)
public class SharedStoreTest {

    @Test
    public void writesAndReadsBackThroughBaseSp() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("base_sp", Context.MODE_PRIVATE);

        SharedStore.put(context, "token", "abc");
        SharedStore.putBoolean(context, "hide_company", true);

        assertEquals("abc", prefs.getString("token", null));
        assertTrue(prefs.getBoolean("hide_company", false));
        assertEquals("abc", SharedStore.getString(context, "token", ""));

        SharedStore.put(context, "token", null);
        assertNull(SharedStore.get(context, "token", null));
    }
}
