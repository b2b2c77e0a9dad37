package util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.mellator.zt360.R;

/**
 * Scales sizes given in design pixels to the current screen. Layouts are drawn for a 1024×600
 * screen (the landscape design size ScreenAdapt uses); widths are scaled by screen width / 1024
 * and heights by screen height / 600. A square view ({@link AutoFitView#isSquare()}) scales its
 * heights by the width ratio too, so it stays square. Text sizes use the smaller ratio so text
 * fits either way.
 *
 * <p>Both spellings of the API are kept: fit and read, or adapt and parse.
 */
public class AutoFitManager {
    public static final int DESIGN_WIDTH = 1024;
    public static final int DESIGN_HEIGHT = 600;

    private static volatile AutoFitManager instance;

    /** Screen size in pixels taken at init; 0 until then, when each call reads the context's. */
    public int screenWidth;
    public int screenHeight;

    public static AutoFitManager getInstance() {
        if (instance == null) {
            synchronized (AutoFitManager.class) {
                if (instance == null) {
                    instance = new AutoFitManager();
                }
            }
        }
        return instance;
    }

    /** Takes the screen size; called again on configuration changes. */
    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void init(Activity activity) {
        init((Context) activity);
    }

    public void init(Application application) {
        init((Context) application);
    }

    public void initActivity(Activity activity) {
        init((Context) activity);
    }

    public float widthRatio(Context context) {
        int width = screenWidth;
        if (width <= 0 && context != null) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        return width <= 0 ? 1f : width / (float) DESIGN_WIDTH;
    }

    public float heightRatio(Context context) {
        int height = screenHeight;
        if (height <= 0 && context != null) {
            height = context.getResources().getDisplayMetrics().heightPixels;
        }
        return height <= 0 ? 1f : height / (float) DESIGN_HEIGHT;
    }

    private static int scale(int px, float ratio, boolean keepNonZero) {
        int value = Math.round(px * ratio);
        if (keepNonZero && value == 0 && px != 0) {
            value = px > 0 ? 1 : -1;
        }
        return value;
    }

    private static boolean isSquare(View view) {
        return view instanceof AutoFitView && ((AutoFitView) view).isSquare();
    }

    public boolean readEnabledAutoFit(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return true;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccAutoFit);
        try {
            return a.getBoolean(R.styleable.AccAutoFit_enabled_auto_fit, true);
        } finally {
            a.recycle();
        }
    }

    public boolean parseEnabledAutoFit(Context context, AttributeSet attrs) {
        return readEnabledAutoFit(context, attrs);
    }

    public boolean readIsSquare(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return false;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccAutoFit);
        try {
            return a.getBoolean(R.styleable.AccAutoFit_is_square, false);
        } finally {
            a.recycle();
        }
    }

    public boolean parseIsSquare(Context context, AttributeSet attrs) {
        return readIsSquare(context, attrs);
    }

    /**
     * @param px          design pixels
     * @param keepNonZero a non-zero value never scales down to 0
     * @param byHeight    scale with the height ratio instead of the width ratio
     */
    public int fitWidth(Context context, int px, boolean keepNonZero, boolean byHeight) {
        return scale(px, byHeight ? heightRatio(context) : widthRatio(context), keepNonZero);
    }

    public int adaptWidth(Context context, int px, boolean keepNonZero, boolean byHeight) {
        return fitWidth(context, px, keepNonZero, byHeight);
    }

    /** Scales a height; a square view uses the width ratio. */
    public int fitHeight(View view, int px) {
        Context context = view.getContext();
        return scale(px, isSquare(view) ? widthRatio(context) : heightRatio(context), true);
    }

    public int adaptHeight(View view, int px) {
        return fitHeight(view, px);
    }

    /** Scales a text size or other size that must fit both ways; a square view uses the width ratio. */
    public int fitSize(View view, int px) {
        Context context = view.getContext();
        float ratio = isSquare(view) ? widthRatio(context)
                : Math.min(widthRatio(context), heightRatio(context));
        return scale(px, ratio, true);
    }

    public int adaptSize(View view, int px) {
        return fitSize(view, px);
    }

    /** Line spacing follows the height ratio. */
    public float adaptLineSpacing(Context context, int px, boolean keepNonZero) {
        return scale(px, heightRatio(context), keepNonZero);
    }

    /**
     * Scales the given params in place and returns them: explicit width and height (not
     * MATCH_PARENT or WRAP_CONTENT) and, for margin params, the margins.
     */
    public ViewGroup.LayoutParams fitLayoutParams(View view, ViewGroup.LayoutParams params) {
        if (params == null) {
            return null;
        }
        Context context = view.getContext();
        if (params.width > 0) {
            params.width = fitWidth(context, params.width, true, false);
        }
        if (params.height > 0) {
            params.height = fitHeight(view, params.height);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = fitWidth(context, margins.leftMargin, true, false);
            margins.rightMargin = fitWidth(context, margins.rightMargin, true, false);
            margins.topMargin = fitHeight(view, margins.topMargin);
            margins.bottomMargin = fitHeight(view, margins.bottomMargin);
        }
        return params;
    }

    public ViewGroup.LayoutParams adaptLayoutParams(View view, ViewGroup.LayoutParams params) {
        return fitLayoutParams(view, params);
    }
}
