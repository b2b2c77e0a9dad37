/*
 * A single keypad key that turns blue while pressed and white otherwise. On click it plays a short
 * pop animation and reports its own text to the IKey given to setKey. The touch override only
 * changes the colour and then passes the event on, so normal click handling still reaches the
 * listener.
 */
package cn.mellator.zt360.widget.keyword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import cn.mellator.zt360.R;

public class KeyView extends AppCompatTextView implements IKeyView {

    private IKey key;

    public KeyView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scales from 1.0 to 1.1 about the view's centre over 80 ms and plays once; a view
                // animation does not change layout, so neighbouring keys do not move.
                ScaleAnimation scale = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scale.setInterpolator(new LinearInterpolator());
                scale.setDuration(80);
                scale.setRepeatCount(0);
                startAnimation(scale);
                if (null != key) {
                    // Sends the key's current label, so a key labelled 7 sends "7"; nothing is
                    // sent while no IKey is set.
                    key.onValue(KeyView.this.getText().toString());
                }
            }
        });
        // Starts in the unpressed colour with a centred label.
        onSelected(false);
        setGravity(Gravity.CENTER);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN highlights the key; both UP and CANCEL restore it, so dragging off the key
        // still resets the colour.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 点击是颜色为蓝色
            onSelected(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 弹起恢复
            onSelected(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSelected(boolean selected) {
        if (selected) {
            setTextColor(getResources().getColor(R.color.blue_color));
        } else {
            setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    public void setKey(IKey key) {
        this.key = key;
    }
}
