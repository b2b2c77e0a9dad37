/*
 * Scales coordinates laid out for a 1024x600 base screen to the current display size. The Context
 * overloads read the display size from the WindowManager and build a scale matrix. They then map a
 * point or rectangle in place and return the same object they were given.
 */
package cn.mellator.zt360.library.common.helper.device;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.WindowManager;

//自适应当前分辨率
public class AdaptHelper {

    public static Matrix getAdaptCurrentScreenMatrix(int screenWidth, int screenHeight) {
        Matrix matrix = new Matrix();
        int baseScreenWidth = 1024;
        int baseScreenHeight = 600;

        // The x and y factors are independent, so the aspect ratio is not kept: a 1280x720 screen
        // gives 1.25 and 1.2.
        float pointWidth = 1.0f * screenWidth / baseScreenWidth;
        float pointHeight = 1.0f * screenHeight / baseScreenHeight;

        matrix.setScale(pointWidth, pointHeight);
        return matrix;
    }

    public static Point getAdaptCurrentScreenPoint(Context context, Point point) {
        Matrix matrix = getAdaptCurrentScreenMatrix(context);
        float[] src = new float[]{point.x, point.y};
        matrix.mapPoints(src);
        // The cast truncates toward zero, so a mapped 100.8 becomes 100.
        point.x = (int) src[0];
        point.y = (int) src[1];
        return point;
    }

    public static RectF getAdaptCurrentScreenRectF(Context context, RectF rectF) {
        Matrix matrix = getAdaptCurrentScreenMatrix(context);
        matrix.mapRect(rectF);
        return rectF;
    }


    public static Matrix getAdaptCurrentScreenMatrix(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return getAdaptCurrentScreenMatrix(size.x, size.y);
    }
}
