/*
 * Form screen that collects a car's width and length as whole numbers, plus a debug size picked
 * from a drop-down list, and shows a car image chosen by the stored debug mode. onCreate binds the
 * views and routes all clicks to onClick. The size labels feed chooseDebugSize, which toggles the
 * list through showAndHideSelector and stores the matching number in debugLength. The next button
 * checks both fields and only then opens CornerActivity with carLength, carWidth and debugLength
 * as extras. In portrait the size chooser is moved under its title.
 */
package cn.mellator.zt360.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.mellator.zt360.R;
import cn.mellator.zt360.util.SPHelper;
import cn.mellator.zt360.util.ScreenUtils;

import app.log.GlobalLogger;

import toast.ToastHelper;
import util.ViewUtils2;

public class LenActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag used for the parameter log line in onClick.
     */
    private static final String TAG = "RecordActivity";
    private EditText car_length;
    private EditText car_width;
    private TextView debugBtn = null;
    private TextView debugSize440;
    private TextView debugSize480;
    private TextView debugSize520;
    private TextView debugSize660;
    private TextView debugSize720;
    private TextView debugSize780;
    private TextView debugSizeChoose;
    private RelativeLayout debugSizeLl;
    /**
     * Handles the keyboard action on both size fields. actionId 0 (EditorInfo.IME_NULL, e.g. from
     * an Enter key) clears focus and is consumed; any other action returns false, so the default
     * handling still runs.
     */
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId != 0) {
                return false;
            }
            textView.clearFocus();
            return true;
        }
    };
    /**
     * Starts at 440, the same value chooseDebugSize falls back to, so CornerActivity gets 440 when
     * no size is picked.
     */
    private int debugLength = 440;
    private ImageView mIvBack = null;
    private ImageView mIvMode;

    private void chooseDebugSize(TextView textView) {
        // Toggles the list before the choice is stored; the picked label's text is copied onto the
        // chooser.
        showAndHideSelector();
        String charSequence = textView.getText().toString();
        this.debugSizeChoose.setText(charSequence);
        // Substring tests run in the order 480, 520, 660, 720, 780, and the first hit wins.
        // Anything else, the 440 label included, gives 440. Example: a label reading "720" fails
        // the first three tests and sets 720.
        if (charSequence.contains("480")) {
            this.debugLength = 480;
        } else if (charSequence.contains("520")) {
            this.debugLength = 520;
        } else if (charSequence.contains("660")) {
            this.debugLength = 660;
        } else if (charSequence.contains("720")) {
            this.debugLength = 720;
        } else if (charSequence.contains("780")) {
            this.debugLength = 780;
        } else {
            this.debugLength = 440;
        }
    }

    private void setupDebugModeImg() {
        // getDebugMode is read again for each test. Modes 1 to 4 pick car1 to car4; any other
        // value shows car2, the same image as mode 2.
        if (SPHelper.getDebugMode() == 1) {
            this.mIvMode.setImageResource(R.drawable.car1);
        } else if (SPHelper.getDebugMode() == 2) {
            this.mIvMode.setImageResource(R.drawable.car2);
        } else if (SPHelper.getDebugMode() == 3) {
            this.mIvMode.setImageResource(R.drawable.car3);
        } else if (SPHelper.getDebugMode() == 4) {
            this.mIvMode.setImageResource(R.drawable.car4);
        } else {
            this.mIvMode.setImageResource(R.drawable.car2);
        }
    }

    private void showAndHideSelector() {
        Drawable drawable;
        // 0 is View.VISIBLE: an open list is hidden and gets the debug_on arrow, while a hidden or
        // gone list is shown with debug_down.
        if (this.debugSizeLl.getVisibility() == 0) {
            ViewUtils2.hide(this.debugSizeLl);
            drawable = ContextCompat.getDrawable(this, R.drawable.debug_on);
        } else {
            ViewUtils2.show(this.debugSizeLl);
            drawable = ContextCompat.getDrawable(this, R.drawable.debug_down);
        }
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds nothing would show. The -10 px padding pulls
            // the arrow toward the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.debugSizeChoose.setCompoundDrawables(null, null, drawable, null);
            this.debugSizeChoose.setCompoundDrawablePadding(-10);
        }
    }

    @Override
    public void onClick(View view) {
        // Every view registered in onCreate lands here; unknown ids do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                return;
            case R.id.debug_440:
            case R.id.debug_480:
            case R.id.debug_520:
            case R.id.debug_660:
            case R.id.debug_720:
            case R.id.debug_780:
                chooseDebugSize((TextView) view);
                return;
            case R.id.debug_size_choose:
                showAndHideSelector();
                return;
            case R.id.tv_next:
                // Empty fields get the empty-input toast. Non-empty text must still be a decimal
                // int: text that parseInt rejects, e.g. more than 10 digits, gets the
                // invalid-value toast.
                if (!TextUtils.isEmpty(this.car_width.getText()) && !TextUtils.isEmpty(this.car_length.getText())) {
                    int carWidth;
                    int carLength;
                    try {
                        carWidth = Integer.parseInt(this.car_width.getText().toString());
                        carLength = Integer.parseInt(this.car_length.getText().toString());
                    } catch (NumberFormatException e) {
                        carWidth = 0;
                        carLength = 0;
                    }
                    // Zero and negative numbers are rejected too: width 0 or length -5 gives the
                    // invalid-value toast. Width 180 and length 450 start CornerActivity with
                    // those values and the current debugLength.
                    if (carWidth > 0 && carLength > 0) {
                        Intent intent = new Intent(this, CornerActivity.class);
                        intent.putExtra("carLength", carLength);
                        intent.putExtra("carWidth", carWidth);
                        intent.putExtra("debugLength", this.debugLength);
                        String message = "carWidth: " + carWidth + "\uff0ccar Length:" + carLength
                                + "\uff0cdebugLength\uff1a" + this.debugLength;
                        GlobalLogger.INSTANCE.info(TAG, message, new Object[0]);
                        startActivity(intent);
                    } else {
                        ToastHelper.show(R.string.toast_input_value_is_invalid);
                    }
                } else {
                    ToastHelper.show(R.string.toast_input_can_not_empty);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_len);
        hideStatusNavigationBar();
        this.debugBtn = (TextView) findViewById(R.id.tv_next);
        this.car_width = (EditText) findViewById(R.id.editWidth);
        this.car_length = (EditText) findViewById(R.id.editLength);
        this.mIvBack = (ImageView) findViewById(R.id.back);
        this.mIvMode = (ImageView) findViewById(R.id.iv_car_debug);
        this.debugSizeChoose = (TextView) findViewById(R.id.debug_size_choose);
        this.debugSize440 = (TextView) findViewById(R.id.debug_440);
        this.debugSize480 = (TextView) findViewById(R.id.debug_480);
        this.debugSize520 = (TextView) findViewById(R.id.debug_520);
        this.debugSize660 = (TextView) findViewById(R.id.debug_660);
        this.debugSize720 = (TextView) findViewById(R.id.debug_720);
        this.debugSize780 = (TextView) findViewById(R.id.debug_780);
        this.debugSizeLl = (RelativeLayout) findViewById(R.id.debug_size_choose_ll);
        this.mIvBack.setOnClickListener(this);
        this.debugSizeChoose.setOnClickListener(this);
        this.debugSize480.setOnClickListener(this);
        this.debugSize440.setOnClickListener(this);
        this.debugSize520.setOnClickListener(this);
        this.debugSize660.setOnClickListener(this);
        this.debugSize720.setOnClickListener(this);
        this.debugSize780.setOnClickListener(this);
        // When isPortrait() holds, the chooser drops END_OF (17), moves BELOW (3) the title and aligns
        // its start (ALIGN_START, 18) with it. It then gets no start margin and a 20 dp top margin
        // converted to px.
        if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.debugSizeChoose.getLayoutParams();
            layoutParams.removeRule(17);
            layoutParams.addRule(3, R.id.debug_select_title_tv);
            layoutParams.addRule(18, R.id.debug_select_title_tv);
            layoutParams.setMarginStart(0);
            layoutParams.topMargin = ScreenUtils.dp2px(this, 20.0f);
        }
        // The same listener instance serves both fields.
        this.car_width.setOnEditorActionListener(this.editorActionListener);
        this.car_length.setOnEditorActionListener(this.editorActionListener);
        this.debugBtn.setOnClickListener(this);
        // The car image is set once here, from the debug mode stored at creation time.
        setupDebugModeImg();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideStatusNavigationBar();
    }

    /**
     * Freeform hooks are no-ops, so the layout is not changed on freeform changes.
     */
    @Override
    public void enterFreeFormMode() {
    }

    @Override
    public void exitFreeFormMode() {
    }
}
