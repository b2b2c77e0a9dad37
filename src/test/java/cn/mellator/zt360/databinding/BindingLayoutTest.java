package cn.mellator.zt360.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellator.zt360.R;

/** A layout inflated through the app's binder mapper gives its generated binding, each field the layout's view. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {

    @Test
    public void inflatingALayoutFillsItsGeneratedBinding() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        DialogLogoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_logo, null, false);
        assertTrue(binding instanceof DialogLogoBindingImpl);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.btn_cancel), binding.btnCancel);
        assertSame(root.findViewById(R.id.btn_done), binding.btnDone);
        assertSame(binding, DataBindingUtil.getBinding(root));
    }
}
