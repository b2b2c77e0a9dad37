package helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.util.EncodingUtils;
import util.Logger;

/**
 * The account screens' and service's helpers: a caller's signing-certificate SHA-1, the login QR
 * bitmap and the UI language.
 */
public final class AppSignUtil {

    private AppSignUtil() {
    }

    /**
     * SHA-1 of the package's first signing certificate as upper-case hex, or null when the package
     * is unknown.
     */
    @SuppressWarnings("deprecation")
    public static String getSignSha1(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Logger.error("AppSignUtil", e, "getSignSha1 " + packageName);
            return null;
        }
    }

    /**
     * A black-on-white QR code of the given size, with the logo (if any) in the middle fifth; null
     * for empty content or when encoding fails.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        return EncodingUtils.createQRCode(content, width, height, logo);
    }

    /** The UI language as language_COUNTRY, for example "zh_CN". */
    public static String getLanguage(Context context) {
        return LanguageHelper.INSTANCE.getLanguage(context);
    }
}
