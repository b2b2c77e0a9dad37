package cn.mellator.zt360.library.common.widget.inputview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-character boxes for a code. Typing a character moves to the next box; delete in
 * an empty box goes back to the previous one.
 */
public class VerificationCodeInputView extends LinearLayout {

    private static final int BOX_COUNT = 6;

    private final EditText[] boxes = new EditText[BOX_COUNT];

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(44);
        int gap = dp(6);
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = createBox(context, i);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(box, params);
            boxes[i] = box;
        }
    }

    private EditText createBox(Context context, final int index) {
        EditText box = new EditText(context);
        box.setGravity(Gravity.CENTER);
        box.setPadding(0, 0, 0, 0);
        box.setSingleLine(true);
        box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1), new InputFilter.AllCaps()});
        GradientDrawable background = new GradientDrawable();
        background.setStroke(dp(1), Color.GRAY);
        background.setCornerRadius(dp(4));
        box.setBackground(background);
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1 && index + 1 < BOX_COUNT) {
                    boxes[index + 1].requestFocus();
                }
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && boxes[index].length() == 0 && index > 0) {
                EditText previous = boxes[index - 1];
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
        return box;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
