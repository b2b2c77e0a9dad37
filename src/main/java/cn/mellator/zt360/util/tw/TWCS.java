/*
 * Wraps TWUtil as one shared, reference-counted connection: open() opens it for the first caller
 * with a fixed list of ids and starts it, later callers get the same instance, and close() stops
 * and closes it only when the last holder releases it. Public static fields, set nowhere here,
 * hold car and platform settings. Helpers send byte payloads to one fixed id and extract bits from
 * register bytes, and getSystemVersion derives a version string from a property and a file.
 */
package cn.mellator.zt360.util.tw;

import android.os.SystemProperties;
import android.text.TextUtils;
import android.tw.john.TWUtil;

import java.io.BufferedReader;
import java.io.FileReader;

public class TWCS extends TWUtil {

    private static final TWCS mTW = new TWCS();
    private static int mCount = 0;

    public static boolean openCar = false;

    public static int mModel = -1;//车型

    public static int mCType = 0;//平台类型

    public static int mSupplier = 0;//供应商

    public static int mCustomer = -1;//客户

    public static int mTvdtype = 0;//视频格式

    public static int mPreviewCut = 0; // 预览裁剪

    public static boolean misbnr = false;

    public TWCS() {
    }

    public TWCS(int i) {
        super(i);
    }

    public static String getSystemVersion() {
        String version = "";
        BufferedReader reader = null;
        try {
            version = SystemProperties.get("ro.tw.version");
            if (version == null || version.length() <= 0) {
                version = "";
            }
            // A non-empty first line of the file overrides the property; if either read throws,
            // the value reached so far is kept.
            reader = new BufferedReader(new FileReader("/system/etc/version"));
            String line = reader.readLine();
            if (line != null && line.length() > 0) {
                version = line;
            }
        } catch (Exception e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(version)) {
            return version;
        }
        // Keeps the text after the last underscore, e.g. "abc_1.2" gives "1.2"; with no underscore
        // lastIndexOf is -1 and the whole string is returned.
        version = version.substring(version.lastIndexOf("_") + 1);
        return version;
    }

    public static TWCS open() {
        // The count rises before the check, so only the first of balanced open/close pairs opens
        // the device; a failed open undoes the increment and returns null, letting a later call
        // retry.
        if (mCount++ == 0) {
            if (mTW.open(new short[]{
                    0x0106, 0x010A, 0x0112, 0x0201, 0x0202,
                    0x0203, 0x020B, 0x020C, 0x0301, 0x0302,
                    0x0305, 0x0501, 0x0505, 0x0506, 0x0507,
                    0x0508, 0x0509, (short) 0x9E00, (short) 0x9E11,
                    (short) 0x9F10, (short) 0x9F1B, (short) 0x9F1C, (short) 0x9E1F})
                    == 0) {
                mTW.start();
            } else {
                mCount--;
                return null;
            }
        }

        return mTW;
    }

    @Override
    public void close() {
        // Surplus calls are ignored because the count never drops below 0; the last release stops
        // before closing.
        if (mCount > 0 && --mCount == 0) {
            this.stop();
            super.close();
        }
    }

    public int ssWrite(int offset, int data1, int data2) {
        // The byte cast keeps only the low 8 bits of each int, e.g. 0x1FF sends 0xFF.
        return write(0x0501, offset, 2, new byte[]{(byte) data1, (byte) data2});
    }

    public int ssWrite(int offset, int data1, int data2, int data3) {
        return write(0x0501, offset, 3, new byte[]{(byte) data1, (byte) data2, (byte) data3});
    }

    public int ssWrite(int offset, byte[] data) {
        return write(0x0501, offset, data.length, data);
    }

    public int ssWrite(int offset) {
        return ssWrite(offset, 0, 0);
    }

    public int ssWrite(int offset, int data) {
        return ssWrite(offset, data, 0);
    }

    public int ssWrite2(int length, int data) {
        return write(0x0501, 1, length, new byte[]{(byte) data});
    }

    public static int getBit(byte reg, int offset) {
        // E.g. reg 0x05, offset 2: mask 4, and 5 & 4 = 4, so the result is 1.
        final int mask = 1 << offset;
        if ((reg & mask) != 0)
            return 1;
        else
            return 0;
    }

    public static int getValue(byte reg, int offset, int len) {
        // 取从 offset 开始的低 len 位
        final byte mask = (byte) (0xFF >> (8 - len));
        // reg is sign-extended before shifting, and the mask drops those bits. E.g. reg 0xB4
        // (10110100), offset 2, len 3: mask 7, data ...11101101, result 0b101 = 5.
        final int data = reg >> offset;

        final int value = ((data)) & mask;
        return value & 0xFF;
    }
}
