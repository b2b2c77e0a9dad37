/*
 * Tests the software page of the settings dialog with Chinese mainland resources. Robolectric
 * instruments the blankj utility package, so the RelaunchRecorder shadow can replace
 * AppUtils.relaunchApp and only record its argument. The first test checks the version, CID and
 * 360ID rows, then checks that the instructions item, the feedback item, a long press on the app
 * icon and the update button each open their dialog or service. The second checks that clearing
 * data removes app files, shows its toast and asks for a relaunch that kills the process. tapItem
 * finds a function row by its label text.
 */
package cn.mellator.zt360.ui.fragment.setting.software;

import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.idle;
import static cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mellator.zt360.R;
import cn.mellator.zt360.module.shop.widget.dialog.ConsumerDialog;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragment;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragmentTest;
import jesse.common.logger.upload.UploadIntentService;


/** The software page on a mainland device: its info rows and actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = SoftwareSettingFragmentTest.RelaunchRecorder.class,
        instrumentedPackages = "com.blankj.utilcode.util")
public class SoftwareSettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The platform's relaunch, which would end the process: only noted. */
    @Implements(AppUtils.class)
    public static class RelaunchRecorder {
        /**
         * Static, so it keeps its value across tests in the same process and is never reset here;
         * the clear-data test only checks that it is true after its own action.
         */
        static boolean relaunched;

        @Implementation
        public static void relaunchApp(boolean isKillProcess) {
            // Holds true only when the relaunch asked to kill the process.
            relaunched = isKillProcess;
        }
    }

    @After
    public void close() {
        SettingDialogFragmentTest.closeMain();
    }

    private static void tapItem(View page, int text) {
        RecyclerView rv = page.findViewById(R.id.software_func_rv);
        // Only rows that fit within the 900 px height are laid out and searched; a label not found
        // among them ends in the AssertionError below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 900, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            // The label is compared with the string resource for the page's context, so under
            // zh-rCN it matches the Chinese text.
            if (((TextView) item.findViewById(R.id.func_tv)).getText().toString().equals(page.getContext().getString(text))) {
                item.performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("no item " + page.getContext().getString(text));
    }

    @Test
    public void theInfoRowsShowAndEachActionOpensItsDialogOrService() throws Exception {
        SettingDialogFragment settings = openSettings(2);
        FragmentActivity activity = settings.requireActivity();
        View page = settings.getView();
        assertEquals("V3.2.10.240426 avm:1", ((TextView) page.findViewById(R.id.app_360safety_version)).getText().toString());
        assertEquals("CID: 0", ((TextView) page.findViewById(R.id.cid)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.id_360)).getText().toString().startsWith("360ID: "));

        tapItem(page, R.string.instruction_for_use);
        Dialog instructions = ShadowDialog.getLatestDialog();
        assertTrue(instructions instanceof InstructionDialog);
        RecyclerView commands = instructions.findViewById(R.id.rv_content);
        assertEquals(app.getResources().getStringArray(R.array.commands).length, commands.getAdapter().getItemCount());
        // The instructions dialog is dismissed so it is not left open over the page for the next
        // taps.
        instructions.dismiss();

        tapItem(page, R.string.question_feedback);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ConsumerDialog.Builder.class.getName()));

        // Cleared so that the next started service can only be one started by the long press.
        shadowOf(app).clearStartedServices();
        View icon = page.findViewById(R.id.iv_app_360safety);
        long now = SystemClock.uptimeMillis();
        // The DOWN event starts a touch sequence on the icon before the long click is performed.
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        icon.performLongClick();
        assertEquals(UploadIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The count of dialogs shown so far lets a new dialog be detected without knowing its
        // type.
        int shown = ShadowDialog.getShownDialogs().size();
        page.findViewById(R.id.check_update).performClick(); // the upgrade check shows its loading dialog
        idle(100);
        assertTrue(ShadowDialog.getShownDialogs().size() > shown);
    }

    @Test
    public void clearDataEmptiesTheAppDataAndRelaunches() throws Exception {
        View page = openSettings(2).getView();
        // A marker file in the app's files folder, which must be gone once clearing is confirmed.
        File kept = new File(app.getFilesDir(), "kept.txt");
        assertTrue(kept.createNewFile());
        tapItem(page, R.string.tv_clear_data);
        Dialog format = ShadowDialog.getLatestDialog();
        format.findViewById(R.id.confirm_dialog_format).performClick();
        idle(100);
        assertFalse(kept.exists());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.toast_clear_data), toast.getText().toString());
        // The shadow recorded a call to relaunchApp(true), and the confirmation dialog has closed.
        assertTrue(RelaunchRecorder.relaunched);
        assertFalse(format.isShowing());
    }
}
