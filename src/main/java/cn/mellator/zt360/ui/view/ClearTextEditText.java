/*
 * Makes an EditText with a clear icon on its right side that shows only while there is text and
 * empties the field when tapped. init, which every constructor runs, picks the icon and registers
 * the view as its own TextWatcher. afterTextChanged toggles the icon, and onTouchEvent checks
 * whether a release lands on it.
 */
package cn.mellator.zt360.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import cn.mellator.zt360.R;

public final class ClearTextEditText extends AppCompatEditText implements TextWatcher {
    private Drawable mClearDrawable;

    public ClearTextEditText(Context context) {
        super(context);
        init(context, null);
    }

    private final void init(Context context, AttributeSet attrs) {
        // Index 2 of getCompoundDrawables is the right drawable, so an icon set in XML takes
        // precedence over the R.drawable.number_close fallback.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.number_close);
        }
        if (mClearDrawable != null) {
            int width = mClearDrawable.getIntrinsicWidth();
            int height = mClearDrawable.getIntrinsicHeight();
            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the
            // drawable's own bounds, so they are set once here to its intrinsic size.
            mClearDrawable.setBounds(0, 0, width, height);
        }
        addTextChangedListener(this);
        // The icon starts hidden even if XML set one; it appears only after a text change leaves
        // the content non-empty.
        setDrawableRightVisible(false);
    }

    public ClearTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearTextEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private final void setDrawableRightVisible(boolean visible) {
        Drawable rightDrawable = visible ? mClearDrawable : null;

        // The left, top and bottom drawables are read back and passed through unchanged, so only
        // the right slot is swapped.
        setCompoundDrawables(
                getCompoundDrawables()[0], getCompoundDrawables()[1],
                rightDrawable, getCompoundDrawables()[3]
        );
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }



    @Override
    public void afterTextChanged(Editable editable) {
        int length;
        length = editable.length();
        // Clearing through the icon calls setText(""), which comes back here with length 0 and
        // hides the icon again.
        if (length == 0) {
            setDrawableRightVisible(false);
        } else {
            setDrawableRightVisible(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone is the strip between the text area and the right padding. For
                // example, with width 300, total right padding 60 and right padding 10, a release
                // at an x strictly between 240 and 290 clears the text.
                boolean isClear = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));

                if (isClear) {
                    setText("");
                }
            }
        }
        // The event is still passed to the superclass after clearing, so normal focus and cursor
        // handling run.
        return super.onTouchEvent(event);
    }


}
