/*
 * A four-digit PIN keypad. Ten KeyViews feed digits into PVManager, which fills four PasswordView
 * slots in order, erases from the end on delete, and reports to the IPasswordKeyword set by the
 * host. After every digit change the listener gets the digits entered so far. When the fourth slot
 * is filled, the entry is compared with a fixed code and either correct() or incorrect() is
 * called. A full entry stays in place until the delete key or clearPasswordText empties the slots.
 */
package cn.mellator.zt360.widget.keyword;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ViewKeywordBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 键盘界面
 */
public class KeywordView extends FrameLayout {

    private static final String sTag = "KeywordView";

    /**
     * Public binding for the keypad layout, inflated in init.
     */
    public ViewKeywordBinding binding;
    /**
     * Receives progress and result callbacks; when it is null the entry and check still run, but
     * nobody is told.
     */
    private IPasswordKeyword passwordKeyword;
    /**
     * The ten digit keys, added in the order kv0 to kv9.
     */
    private final List<KeyView> keyViews = new ArrayList<>();
    /*输入密码管理*/
    private PVManager pvManager;

    public KeywordView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public KeywordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public KeywordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_keyword, this, true);

        keyViews.add(binding.kv0);
        keyViews.add(binding.kv1);
        keyViews.add(binding.kv2);
        keyViews.add(binding.kv3);
        keyViews.add(binding.kv4);
        keyViews.add(binding.kv5);
        keyViews.add(binding.kv6);
        keyViews.add(binding.kv7);
        keyViews.add(binding.kv8);
        keyViews.add(binding.kv9);

        // Exactly four slots, pv1 to pv4; PVManager throws IllegalArgumentException for any other
        // count.
        List<PasswordView> pvs = Arrays.asList(binding.pv1, binding.pv2, binding.pv3, binding.pv4);
        pvManager = new PVManager(pvs);

        // Every key shares the same routing: its label text goes straight to pvManager.onValue.
        for (int i = 0; i < keyViews.size(); i++) {
            KeyView key = keyViews.get(i);
            key.onSelected(false);
            key.setKey(new IKey() {
                @Override
                public void onValue(String value) {
                    pvManager.onValue(value);
                }
            });
        }

        // The delete key erases the most recently filled slot.
        binding.tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pvManager.remove();
            }
        });
    }

    /**
     * 清空密码
     */
    public void clearPasswordText() {
        if (pvManager != null) {
            pvManager.clearPassword();
        }
    }

    public void setPasswordKeyword(IPasswordKeyword passwordKeyword) {
        this.passwordKeyword = passwordKeyword;
    }

    /**
     * Tracks which slot was filled last and turns key presses into slot values and listener
     * callbacks.
     */
    public class PVManager implements IKey {

        /**
         * Index of the last filled slot: -1 when empty, LEN - 1 when all four are filled.
         */
        private volatile int current = -1;
        public static final int LEN = 4;
        private final List<PasswordView> pvs;

        public PVManager(List<PasswordView> pvs) {
            this.pvs = pvs;

            if (pvs.size() != 4) {
                throw new IllegalArgumentException("The password length is " + LEN + "!!!");
            }
        }

        /**
         * Calls correct() only on an exact match with the fixed code; a partial or empty entry
         * leads to incorrect().
         */
        private void checkPassword() {
            String password = getPassword();
            String correctPassword = "4321";
            // 4位密码
            if (!TextUtils.isEmpty(password) && correctPassword.equals(password)) {
                if (null != passwordKeyword) {
                    passwordKeyword.correct();
                }
            } else {
                if (null != passwordKeyword) {
                    passwordKeyword.incorrect();
                }
            }
        }

        /**
         * Joins slot values up to the first empty one (-1); slots 1, 2, empty, empty give "12".
         */
        private String getPassword() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < LEN; i++) {
                Integer value = pvs.get(i).getValue();
                if (value.equals(-1)) {
                    return sb.toString();
                }
                sb.append("" + value);
            }
            return sb.toString();
        }

        @Override
        public void onValue(String value) {
            // Empty key text is logged and ignored; any other text must parse as an integer for
            // Integer.valueOf.
            if (TextUtils.isEmpty(value)) {
                GlobalLogger.INSTANCE.info(sTag, "The value is 0-9.");
                return;
            }

            // Once all four slots are filled, further digits are dropped, so the check does not
            // run again until a digit is removed.
            if (current >= LEN - 1) {
                return;
            }
            // From -1 the first digit goes to slot 0; the fourth press brings current to 3 and
            // starts the check.
            current++;

            if (current >= 0 && current < LEN) {
                PasswordView pv = pvs.get(current);
                pv.setValue(Integer.valueOf(value));
                onPassword();
            }

            if (current == LEN - 1) {
                checkPassword();
            }
        }

        /**
         * 清空密码
         */
        private void clearPassword() {
            // Empties every slot and resets the index to -1 without notifying the listener.
            for (int i = 0; i < LEN; i++) {
                PasswordView pv = pvs.get(i);
                pv.setValue(null);
            }
            current = -1;
        }

        private void onPassword() {
            if (null != passwordKeyword) {
                passwordKeyword.onPassword(getPassword());
            }
        }

        /**
         * Clears the slot at current and steps back: with three digits (current 2), slot 2 is
         * emptied and current becomes 1. With nothing entered (current -1) it does nothing.
         */
        public void remove() {
            // Pulls an out-of-range index back to the last slot before removing.
            if (current >= LEN) {
                current = LEN - 1;
            }

            if (current >= 0 && current < LEN) {
                int index = current;
                PasswordView pv = pvs.get(index);
                pv.setValue(null);
                onPassword();
                current--;
            }
        }

    }

}
