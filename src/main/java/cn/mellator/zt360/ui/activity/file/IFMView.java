/*
 * Callbacks for the file screen's delete, lock, unlock and select-all actions.
 */
package cn.mellator.zt360.ui.activity.file;

import java.util.List;

public interface IFMView {
    void delete(List<FMData> dataList);

    void lock(List<FMData> dataList);

    void unlock(List<FMData> dataList);

    void allSelected(boolean isSelected);
}
