/*
 * Static, stateless helpers for hashing strings, building a parameter signature, and checking the
 * current thread and network state. MD5 and SHA-1 digests come back as lowercase hex. getSig
 * orders the parameters through sortMapByKey and joins each key directly followed by its value.
 */
package cn.mellator.zt360.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 网络工具类，一些网络需要的工具方法
 */

public class NetworkUtils {

    /**
     * Null or empty keys pass through unchanged; any other key is replaced by its 32-character MD5
     * hex.
     */
    public static String validateKey(String key) {
        if (TextUtils.isEmpty(key)) return key;
        return getHashMD5(key);
    }

    /**
     * 获取key的md5
     *
     * @param text 原字符串key
     * @return 密文串
     */
    public static String getHashMD5(String text) {
        // Stays empty, and is returned empty, if MD5 is unavailable.
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() here uses the platform default charset, unlike getSha1, which encodes as
            // UTF-8.
            md.update(text.getBytes());
            BigInteger hash = new BigInteger(1, md.digest());
            result = hash.toString(16);
            // BigInteger drops leading zeros. Padding with '0' to 32 chars restores them, so a digest
            // starting 0x0f prints "f…" and becomes "0f…".
            while (result.length() < 32) {
                result = "0" + result;
            }
        } catch (NoSuchAlgorithmException e) {
            // the MD5 algorithm seems not exist,should not happen.
        }
        return result;
    }

    public static String getSha1(String str) {
        // Null or empty input gives null, as does any exception while hashing.
        if (str == null || str.length() == 0) {
            return null;
        }
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("SHA1");
            mdTemp.update(str.getBytes(StandardCharsets.UTF_8));
            byte[] md = mdTemp.digest();
            int j = md.length;
            // SHA-1 yields 20 bytes, so the buffer holds 40 hex characters.
            char[] buf = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // High nibble then low nibble; >>> on a negative byte sign-extends, and the 0x0f
                // mask keeps the index in 0..15, e.g. byte 0xA5 gives 'a' then '5'.
                buf[k++] = hexDigits[byte0 >>> 4 & 0x0f];
                buf[k++] = hexDigits[byte0 & 0x0f];
            }
            return new String(buf);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按key排序参数，空参数返回null
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Orders keys by String.compareTo, that is by UTF-16 code unit, so "B" sorts before "a".
        Map<String, String> sortMap = new TreeMap<String, String>(
                new Comparator<String>() {
                    @Override
                    public int compare(String str1, String str2) {
                        return str1.compareTo(str2);
                    }
                });

        sortMap.putAll(map);

        return sortMap;
    }

    /**
     * Example: {b=2, a=1} yields "a1b2".
     */
    public static String getSig(Map<String, String> map) {
        Map<String, String> sortMap = sortMapByKey(map);
        StringBuffer result = new StringBuffer();
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            result.append(entry.getKey() + entry.getValue());
        }
        return result.toString();
    }

    public static boolean isMainThread() {
        // True only when called on the thread that runs the main looper.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 判断网络是否连接
     *
     * @param paramContext 上下文
     * @return 网络连接是否可用
     */
    public static boolean isNetworkAvailable(Context paramContext) {
        // Returns true as soon as any network reports CONNECTED; a missing manager or network list
        // gives false.
        ConnectivityManager cm = (ConnectivityManager) paramContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] ni = cm.getAllNetworkInfo();
            if (ni != null) {
                for (int i = 0; i < ni.length; i++) {
                    if (ni[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
