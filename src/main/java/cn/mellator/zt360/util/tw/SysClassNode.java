/*
 * Reads single-line values from sysfs and device nodes as an int or as text, with fixed-path
 * getters for reverse-camera and tp9930 nodes delegating to the two readers. Every failure is
 * swallowed and mapped to a default, so callers cannot tell a missing node from one holding that
 * default.
 */
package cn.mellator.zt360.util.tw;

import java.io.BufferedReader;
import java.io.FileReader;

import app.log.GlobalLogger;

public class SysClassNode {
    private final static String TAG = "SysClassNode";

    public static int getIntSysClassNode(String name) {
        BufferedReader br = null;
        int value = 0;
        try {
            br = new BufferedReader(new FileReader(name));
            String value_str = br.readLine();
            // Any failure yields 0: a missing file, an empty file (readLine gives null and
            // parseInt throws), or text such as "1 " that parseInt rejects; only successful reads
            // are logged.
            value = Integer.parseInt(value_str);
            String s = "name=" + name + ", value=" + value;
            GlobalLogger.INSTANCE.debug(TAG, s, new Object[0]);
        } catch (Exception e) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }
        return value;
    }

    public static int getTvdResolutionByTs10() {
        return getIntSysClassNode("/sys/class/car_reverse/camtype");
    }

    public static int getTvDtype() {
        return getIntSysClassNode("/sys/class/car_reverse/tvdtype");
    }

    public static int getTvdResolution() {
        return getIntSysClassNode("/sys/class/car_reverse/tvdresolution");
    }

    public static int getTp9930type() {
        return getIntSysClassNode("/sys/devices/tp9930/type");
    }

    public static String getReverseStatus(){
        return getStringSysClassNode("/sys/class/car_reverse/status");
    }

    public static String getStringSysClassNode(String name) {
        BufferedReader br = null;
        String value = "";
        try {
            br = new BufferedReader(new FileReader(name));
            // Concatenating with "" turns the null line from an empty file into the text "null",
            // while an open or read failure leaves "".
            value = "" + br.readLine();
        } catch (Exception e) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }
        return value;
    }
}
