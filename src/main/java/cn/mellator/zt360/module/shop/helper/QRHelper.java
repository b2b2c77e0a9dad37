/*
 * Builds QR code bitmaps with ZXing. createQRCodeBitmap encodes the content into a BitMatrix and
 * paints each set module with a fixed colour or the matching pixel of a colour-source bitmap.
 * Unset modules get the background colour, and addLogo can overlay a centred logo.
 * createSimpleQRBitmap fixes every option to a plain black-on-white code. Invalid input or an
 * encoding failure yields null.
 */
package cn.mellator.zt360.module.shop.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRHelper {

    /**
     * Draws the logo centred over a copy of the QR bitmap, scaled to span scale times its width
     * and height; a null QR returns null, and a null logo returns the QR unchanged.
     */
    private static Bitmap addLogo(Bitmap qr, Bitmap logo, float scale) {
        if (qr == null) return null;
        if (logo == null) return qr;
        // A scale outside 0..1 falls back to 0.2, a logo one fifth of the code's size.
        if (scale < 0f || scale > 1f) scale = 0.2f;
        int width = qr.getWidth();
        int height = qr.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(qr, 0, 0, null);
        // Scaling about the centre lets the logo be drawn at natural size and still land centred:
        // a 200px code, scale 0.2 and a 100px logo give factor 0.4, so the logo spans 80..120.
        canvas.scale(width * scale / logoWidth, height * scale / logoHeight, width / 2, height / 2);
        canvas.drawBitmap(logo, width / 2 - logoWidth / 2, height / 2 - logoHeight / 2, null);
        return bitmap;
    }

    /**
     * 获取二维码
     *
     * @param content             内容
     * @param characterSet        编码
     * @param errorCorrectionLvel 容错等级
     * @param margin              空白边距
     * @param colorBlack          黑色色块
     * @param colorWhite          白色色块
     * @param logo                Logo
     * @param logoSize            logo大小
     * @param logoColors          不为空时用其像素作为黑色色块的颜色
     * @return QRCode bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet,
                                             String errorCorrectionLvel, String margin, int colorBlack, int colorWhite,
                                             Bitmap logo, float logoSize, Bitmap logoColors) {

        // Empty content, or a negative dimension on the next line, returns null before any
        // encoding.
        if (TextUtils.isEmpty(content)) return null;
        if (widthPix < 0 || heightPix < 0) return null;
        try {
            // Hints are added only when given, so an empty string leaves ZXing's default for that
            // charset, error-correction level or margin.
            Hashtable<EncodeHintType, String> hint = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hint.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLvel)) {
                hint.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLvel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hint.put(EncodeHintType.MARGIN, margin);
            }
            // The loops below read only the top-left widthPix by heightPix region of this matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hint);

            if (logoColors != null) {
                // The colour source is stretched to the output size so getPixel(x, y) stays in
                // bounds for every module.
                logoColors = Bitmap.createScaledBitmap(logoColors, widthPix, heightPix, false);
            }
            // Row-major buffer: pixel (x, y) is at y * widthPix + x, e.g. (3, 2) in a 200-wide
            // image is index 403.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        if (logoColors != null) {
                            pixels[y * widthPix + x] = logoColors.getPixel(x, y);
                        } else {
                            pixels[y * widthPix + x] = colorBlack;
                        }
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }
            Bitmap result = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            // addLogo draws onto a new bitmap rather than modifying result.
            if (logo != null) {
                return addLogo(result, logo, logoSize);
            } else {
                return result;
            }
        } catch (com.google.zxing.WriterException e) {
            // After the trace is printed, control falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fixed defaults: 200x200, UTF-8, error correction M, a one-module margin, black on white, and
     * no logo or colour source.
     */
    public static Bitmap createSimpleQRBitmap(String content) {
        return createQRCodeBitmap(content, 200, 200, "UTF-8", "M", "1",
                Color.BLACK, Color.WHITE, null, 0f, null);
    }
}
