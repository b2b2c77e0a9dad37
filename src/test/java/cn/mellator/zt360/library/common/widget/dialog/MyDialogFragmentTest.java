package cn.mellator.zt360.library.common.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mellator.zt360.library.common.base.BaseDialog;

/** The builder shows its content view in a dialog hosted by a fragment, and dismiss() closes both. */
@RunWith(RobolectricTestRunner.class)
public class MyDialogFragmentTest {

    @Test
    public void showsTheContentViewAndDismissCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView content = new TextView(activity);
        content.setText("hello");
        MyDialogFragment.Builder<?> builder = new MyDialogFragment.Builder<>(activity)
                .setContentView(content);

        BaseDialog dialog = builder.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertTrue(content.isAttachedToWindow());
        assertSame(dialog.getWindow().getDecorView(), content.getRootView());
        MyDialogFragment fragment = builder.getDialogFragment();
        assertTrue(fragment.isAdded());

        builder.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(builder.isShowing());
        assertFalse(fragment.isAdded());
    }
}
