/*
 * Holds the int result of an AVM command and renders it as YES for 1, NO for 0, or UNKNOWN with
 * the number for anything else.
 */
package cn.mellator.zt360.bean;

/**
 * 描述：指令的反馈
 *
 */

public class CmdR {

    /**
     * 数值操作结果
     */
    private int ret;

    public CmdR(int ret) {
        this.ret = ret;
    }

    /**
     * @return 数值操作结果
     */
    public int getRet() {
        return ret;
    }

    public boolean isSuccessful() {
        // Only 1 counts as success; 0 and every other value give false.
        return ret == 1;
    }

    /**
     * @return 以数值操作结果为数据源的一种易读表述
     */
    public String result() {
        return result(ret);
    }

    /**
     * @param ret 数值操作结果
     */
    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        return "{ret=" + result(ret) + '}';
    }

    public static String result(int ret) {
        switch (ret) {
            case 0:
                return "NO";
            case 1:
                return "YES";
            default:
                // For example, a result of -1 gives UNKNOWN(-1).
                return "UNKNOWN(" + ret + ')';
        }
    }

}
