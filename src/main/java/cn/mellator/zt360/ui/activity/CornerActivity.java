package cn.mellator.zt360.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellator.zt360.R;

import com.megaview.avm.AVM;
import com.megaview.avm.AvmConfig;

import app.log.GlobalLogger;

import toast.ToastHelper;

/**
 * Corner-point calibration, opened by LenActivity with the car's "carWidth" and "carLength" and
 * the calibration cloth size "debugLength". Shows the split calibration picture with these
 * values; "save" hands picture and values to the renderer's corner calibration, stores its
 * parameters and closes, "back" closes. While this screen is
 * on top, Constant.CmdCommon.isCalibrationMode holds, so car events leave the view alone.
 */
public class CornerActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CornerActivity";
    /** The capture DefaultRecorderImpl hands to calibration before LenActivity opens. */
    private static final String PICTURE_PATH = "/sdcard/avm/pic.jpg";

    private int carWidth;
    private int carLength;
    private int debugLength;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_corner);
        hideStatusNavigationBar();
        carWidth = getIntent().getIntExtra("carWidth", 0);
        carLength = getIntent().getIntExtra("carLength", 0);
        debugLength = getIntent().getIntExtra("debugLength", 440);
        GlobalLogger.INSTANCE.info(TAG, "carWidth " + carWidth + " carLength " + carLength + " debugLength " + debugLength);

        TextView info = findViewById(R.id.tv_corner_info);
        info.setText(getString(R.string.corner_car_info, carWidth, carLength, debugLength));
        Bitmap picture = BitmapFactory.decodeFile(PICTURE_PATH);
        if (picture != null) {
            ((ImageView) findViewById(R.id.iv_corner_picture)).setImageBitmap(picture);
        }
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            // 1 means the renderer calibrated and kept the parameters.
            boolean saved = AVM.avmCalibrate(PICTURE_PATH, carWidth, carLength, debugLength) == 1
                    && AvmConfig.saveConfig() == 1;
            ToastHelper.show(saved ? R.string.corner_save_success : R.string.corner_save_failed);
            if (!saved) {
                return;
            }
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideStatusNavigationBar();
    }

    @Override
    public void enterFreeFormMode() {
    }

    @Override
    public void exitFreeFormMode() {
    }
}
