/*
 * Keeps the main toolbar's selected tab position in a single shared instance and stores it through
 * SPHelper, while a second-level page's tab position lives in memory only. Each real change of
 * toolbar position is stored, pushed into a two-entry History and logged. History's head then
 * gives the position before the latest change, or the starting position until a change happens.
 */
package cn.mellator.zt360.util;

import java.util.LinkedList;
import java.util.Queue;

import app.log.GlobalLogger;

/**
 * 菜单位置记录
 */
public class ToolbarPositionHelper {
    private static final String TAG = "ToolbarPositionHelper";
    private static final String S_KEY_POSITION = "s_key_position";
    private static ToolbarPositionHelper instance;
    private int toolbarPosition; //tab位置
    private int secondaryPosition; //二级页面 - tab位置
    private final History history;

    private ToolbarPositionHelper() {
        // The value 2 is the default passed to SPHelper, and it also seeds History.
        toolbarPosition = SPHelper.getIntValue(S_KEY_POSITION, 2);
        history = new History(toolbarPosition);
    }

    public static ToolbarPositionHelper getInstance() {
        if (instance == null) {
            synchronized (ToolbarPositionHelper.class) {
                if (instance == null) {
                    instance = new ToolbarPositionHelper();
                }
            }
        }
        return instance;
    }

    public int getPreviousToolbarPosition() {
        return history.getPreviousPosition();
    }

    public int getSecondaryViewPosition() {
        return secondaryPosition;
    }

    public int getToolbarPosition() {
        return toolbarPosition;
    }

    public void setSecondaryViewPosition(int position) {
        secondaryPosition = position;
    }

    public void setToolbarPosition(int position) {
        // Without this guard, setting the same tab again would push a duplicate and the previous
        // position would equal the current one.
        if (toolbarPosition != position) {
            toolbarPosition = position;

            SPHelper.setInt(S_KEY_POSITION, position);
            history.add(position);

            GlobalLogger.INSTANCE
                    .info(TAG, "setToolbarPosition=" + position + ", history=" + history.toString());
        }
    }

    // 只保留最近两次位置，队首为较早的位置
    public static final class History {
        private final Queue<Integer> queue = new LinkedList<>();

        public History(int position) {
            queue.add(position);
        }

        public void add(Integer position) {
            // Example: from [2], adding 4 gives [2, 4]; adding 1 polls 2 and gives [4, 1], so the
            // head 4 is the position before 1.
            if (queue.size() >= 2) {
                queue.poll();
            }
            queue.add(position);
        }

        public Integer getPreviousPosition() {
            if (queue.size() > 0) {
                Integer item = queue.peek();
                // Returns -1 when the queue is empty or its head is null.
                return item != null ? item : -1;
            }

            return -1;
        }

        @Override
        public String toString() {
            return "History{" +
                    "queue=" + queue.toString() +
                    '}';
        }
    }
}
