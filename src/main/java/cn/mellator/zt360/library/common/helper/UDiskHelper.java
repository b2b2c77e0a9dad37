/*
 * Relates USB storage across three naming schemes that share slot numbers 0 to 3: one set of
 * absolute root paths and two sets of bare names. getAvailableUDiskPaths keeps only the roots that
 * exist on disk. isSamePath decides whether a stored root and a reported name point to the same
 * slot.
 */
package cn.mellator.zt360.library.common.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * U盘辅助类
 *
 */

public class UDiskHelper {

    /**
     * Absolute roots for slots 0 to 3; isSamePath pairs each only with the bare names of the same
     * slot.
     */
    public static final String U_DISK_0 = "/usb";
    public static final String U_DISK_1 = "/usb1";
    public static final String U_DISK_2 = "/usb2";
    public static final String U_DISK_3 = "/usb3";

    /**
     * Bare names with no leading slash; isSamePath compares them ignoring case.
     */
    public static final String TS18_U_DISK_0 = "usbdisk0";
    public static final String TS18_U_DISK_1 = "usbdisk1";
    public static final String TS18_U_DISK_2 = "usbdisk2";
    public static final String TS18_U_DISK_3 = "usbdisk3";

    public static final String T5_U_DISK_0 = "usb0";
    public static final String T5_U_DISK_1 = "usb1";
    public static final String T5_U_DISK_2 = "usb2";
    public static final String T5_U_DISK_3 = "usb3";

    public static List<String> getUDiskPaths() {
        // Fixed slot order; Arrays.asList gives a fixed-size list, so callers cannot add or remove
        // entries.
        return Arrays.asList(U_DISK_0, U_DISK_1, U_DISK_2, U_DISK_3);
    }

    public static List<String> getAvailableUDiskPaths() {
        List<String> availableUDiskList = new ArrayList<>();
        for (String path : getUDiskPaths()) {
            // Each root is checked for existence, so the result keeps slot order and is empty when
            // none exist.
            if (FileUtils.isFileExists(path)){
                availableUDiskList.add(path);
            }
        }
        return availableUDiskList;
    }

    /**
     * 判断两个u盘路径是否是同一个路径
     *
     * @param preDataPath 以记录的数据
     * @param path        U盘返回路径
     * @return true相同 false不相同
     */
    public static boolean isSamePath(String preDataPath, String path) {
        boolean samePath = false;
        // A null or empty argument on either side gives false; this also keeps a null out of the
        // switch below.
        if (!TextUtils.isEmpty(preDataPath) && !TextUtils.isEmpty(path)) {

            // The match on preDataPath is exact and case-sensitive, and any other value gives
            // false. For example, "/usb1" with "USB1" matches T5_U_DISK_1 and gives true, while
            // "/usb1" with "usbdisk0" gives false.
            switch (preDataPath) {
                case U_DISK_0:
                    if (TS18_U_DISK_0.equalsIgnoreCase(path) ||
                            T5_U_DISK_0.equalsIgnoreCase(path)) {
                        samePath = true;
                    }
                    break;
                case U_DISK_1:
                    if (TS18_U_DISK_1.equalsIgnoreCase(path) ||
                            T5_U_DISK_1.equalsIgnoreCase(path)) {
                        samePath = true;
                    }
                    break;
                case U_DISK_2:
                    if (TS18_U_DISK_2.equalsIgnoreCase(path) ||
                            T5_U_DISK_2.equalsIgnoreCase(path)) {
                        samePath = true;
                    }
                    break;
                case U_DISK_3:
                    if (TS18_U_DISK_3.equalsIgnoreCase(path) ||
                            T5_U_DISK_3.equalsIgnoreCase(path)) {
                        samePath = true;
                    }
                    break;
            }
        }
        return samePath;
    }
}
