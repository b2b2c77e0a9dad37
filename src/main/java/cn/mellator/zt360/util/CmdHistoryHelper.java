/*
 * Persists the last shown command bean in the utilcode double cache under one fixed key and reads
 * it back, falling back to the built-in RES_FRONT_JZ bean when nothing usable is cached.
 */
package cn.mellator.zt360.util;

import app.log.GlobalLogger;

import cn.mellator.zt360.bean.CmdResBean;

import com.blankj.utilcode.util.CacheDoubleUtils;

/**
 * 命令历史帮助类。保存并读取上次的显示命令
 */
public class CmdHistoryHelper {
    private static final String TAG = "CmdHistoryHelper";
    public static final String S_KEY_LAST_CMD = "s_last_cmd_bean";

    public static CmdResBean getLastBean() {
        /*获取上次显示的命令*/
        final Object lastObject = CacheDoubleUtils.getInstance().getSerializable(S_KEY_LAST_CMD, CmdResBean.Creator.RES_FRONT_JZ);
        GlobalLogger.INSTANCE.info(TAG, "getLastObject: " + lastObject);

        CmdResBean beans = CmdResBean.Creator.RES_FRONT_JZ;
        // Anything cached under this key that is not a CmdResBean is ignored, and the default is
        // returned.
        if (lastObject!= null && lastObject instanceof CmdResBean){
            beans = (CmdResBean) lastObject;
        }
        GlobalLogger.INSTANCE.info(TAG, "getLastBean: " + beans.toString());
        return beans;
    }

    public static void saveCmd(CmdResBean cmdResBean){
        CacheDoubleUtils.getInstance().put(S_KEY_LAST_CMD, cmdResBean);
    }
}
