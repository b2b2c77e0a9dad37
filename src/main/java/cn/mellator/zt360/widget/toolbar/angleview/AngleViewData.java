/*
 * Saves and restores, per key, which bean a view option list should start from. cacheIndex writes
 * the position of a bean in the default list to the disk cache. transform reads it back and
 * rotates a cloned copy of the defaults so that bean comes first. A stored "0", a missing value or
 * a bad value all lead back to the default list.
 */
package cn.mellator.zt360.widget.toolbar.angleview;

import app.log.GlobalLogger;

import cn.mellator.zt360.bean.CmdResBean;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.tencent.mars.xlog.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * 视角顺序的缓存与恢复
 */
public class AngleViewData {
    private static final String TAG = "AngleViewData";
    private final String key;
    private final List<CmdResBean> defaultCmdResBeans;

    public AngleViewData(String key,
                         List<CmdResBean> cmdResBeans) {
        this.key = key;
        this.defaultCmdResBeans = cmdResBeans;
    }

    /**
     * 恢复默认顺序
     */
    public void reset() {
        // Dropping the index on disk makes transform() return the default order.
        CacheDiskUtils.getInstance().remove(key);
    }

    public List<CmdResBean> transform() {
        try {
            // A missing key reads as "0", the same as a stored index of zero.
            String serializable = CacheDiskUtils.getInstance().getString(key, "0");
            GlobalLogger.INSTANCE.info(TAG, "key=" + key + ", serializable=" + serializable);
            if (serializable != null) {
                try {
                    // Zero means default order, so the entry is removed and the uncloned default
                    // list is returned below.
                    if (!"0".equals(serializable)) {
                        List<CmdResBean> resBeans = resort(Integer.parseInt(serializable));
                        GlobalLogger.INSTANCE.info(TAG, "resort =" + resBeans);
                        return resBeans;
                    }
                    CacheDiskUtils.getInstance().remove(key);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A stored value that is not a number is dropped so the next read starts from
                    // the default order.
                    CacheDiskUtils.getInstance().remove(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 清空磁盘缓存
            CacheDiskUtils.getInstance().clear();
        }
        return defaultCmdResBeans;
    }

    private List<CmdResBean> resort(int index) {
        List<CmdResBean> cmdResBeans = cloneList();
        try {
            // Rotates left by index, for example [A,B,C] with index 1 gives [B,C,A]; an index
            // outside 0..size throws and the clones come back in default order.
            List<CmdResBean> resBeans = cmdResBeans.subList(index, cmdResBeans.size());
            resBeans.addAll(cmdResBeans.subList(0, index));
            return resBeans;
        } catch (Exception e) {
            e.printStackTrace();
            return cmdResBeans;
        }
    }

    public void cacheIndex(CmdResBean cmdResBean) {
        int index = 0;
        // Matches by equals; a bean not in the defaults stores 0, which restores default order on
        // the next transform.
        for (int i = 0; i < defaultCmdResBeans.size(); i++) {
            if (defaultCmdResBeans.get(i).equals(cmdResBean)) {
                index = i;
                break;
            }
        }
        Log.i(TAG, "cacheIndex " + cmdResBean + " " + index);
        CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance();
        Objects.requireNonNull(key,
                "Argument 'key' of type String (#0 out of 2, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
        // Saved with a save time of -1, which gives the entry no expiry time.
        cacheDiskUtils.put(key, String.valueOf(index), -1);
    }

    private LinkedList<CmdResBean> cloneList() {
        LinkedList<CmdResBean> cmdResBeans = new LinkedList<>();
        for (CmdResBean bean : defaultCmdResBeans) {
            try {
                // Each bean is cloned so the rotated list does not share objects with the
                // defaults; a bean whose clone fails is left out.
                cmdResBeans.add(bean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return cmdResBeans;
    }
}
