/*
 * Drives the settings page's app name with two five-second holds and checks that the company view
 * goes from visible to gone and back. The flag is checked in between, while the company is hidden.
 * hideAndShowAgain holds the shared sequence and takes that check as a Runnable. One test leaves
 * the package uninstalled, so the flag lands in the base_sp preferences. The other installs the
 * package and registers VarietyProvider at its exported authority, so the flag lands in the
 * provider instead.
 */
package cn.mellator.zt360.util.factory;

import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.idle;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest;

/** Five seconds on the app name hide the company info, and the next five show it again. */
@RunWith(RobolectricTestRunner.class)
public class HideCompanyUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The variety app's key-value provider. */
    public static class VarietyProvider extends ContentProvider {
        /**
         * Last value written through insert, kept static so the test can read it without the
         * provider instance; every query answers with it.
         */
        static String hide;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A one-column, one-row cursor: whatever key is asked for, the answer is the last
            // stored value, which is null before any insert.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_value_"});
            cursor.addRow(new Object[]{hide});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // String.valueOf turns a Boolean true into "true" and a missing value into "null", so
            // the assertions compare strings.
            hide = String.valueOf(values.get("_value_"));
            // The returned row URI is the given URI with the key appended, and observers of that
            // row are notified of the change.
            Uri row = uri.buildUpon().appendPath(values.getAsString("_key_")).build();
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void close() {
        SettingDialogFragmentTest.closeMain();
    }

    /**
     * The down and up events carry times 0 and 5000 with idle(5000) between them, so the press
     * spans the five seconds the toggle needs; idle(100) after the release lets the result settle
     * before the caller asserts.
     */
    private static void holdFiveSeconds(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(5000);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5000, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(100);
    }

    private void hideAndShowAgain(Runnable hiddenSaved) throws Exception {
        // The page opened with index 2 holds both views used below; the same page and views serve
        // both holds.
        View page = openSettings(2).getView();
        View company = page.findViewById(R.id.app_company);
        assertEquals(View.VISIBLE, company.getVisibility());
        holdFiveSeconds(page.findViewById(R.id.app_name_tv));
        assertEquals(View.GONE, company.getVisibility());
        // Runs only between the holds, while the company is gone; what the second hold writes back
        // is asserted only in the provider test.
        hiddenSaved.run();
        holdFiveSeconds(page.findViewById(R.id.app_name_tv));
        assertEquals(View.VISIBLE, company.getVisibility());
    }

    @Test
    public void withoutTheVarietyAppTheFlagIsKeptInTheSharedStore() throws Exception {
        hideAndShowAgain(() -> assertTrue(app.getSharedPreferences("base_sp", 0).getBoolean("hide_company", false)));
    }

    @Test
    public void withTheVarietyAppTheFlagIsKeptInItsProvider() throws Exception {
        // Nulling the static field through reflection makes HideCompanyUtil set its receiver up
        // again for this test's application.
        ReflectionHelpers.setStaticField(HideCompanyUtil.class, "receiver", null); // registered on an earlier test's app
        PackageInfo variety = new PackageInfo();
        variety.packageName = "com.quamedex.variety";
        // Installing the package is what steers the helper to the provider instead of shared
        // preferences.
        shadowOf(app.getPackageManager()).installPackage(variety);
        // The authority comes from ExportedProviderAuthorityCreator applied to the package name,
        // so the helper's queries and inserts reach VarietyProvider.
        Robolectric.setupContentProvider(VarietyProvider.class, ExportedProviderAuthorityCreator.create(variety.packageName));
        hideAndShowAgain(() -> assertEquals("true", VarietyProvider.hide));
        // After the second hold the provider holds "false", so showing the company writes the flag
        // back rather than only changing the view.
        assertEquals("false", VarietyProvider.hide);
    }
}
