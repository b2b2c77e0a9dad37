/*
 * Turns four door open/closed signals into a report of which side changed last. onDoor drops
 * repeated readings and packs the new flags into the low nibble of a status byte, moving the
 * previous nibble to the high nibble. updateStatus compares the two nibbles to pick a DoorStatus
 * for the listener set through setDoor. Each reading is judged against the one before, so calls
 * must follow signal order.
 */
package cn.mellator.zt360.ui.activity.helper.door;

import app.log.AbstractLogger;
import app.log.GlobalLogger;

/**
 * @Description 车门开关状态判定类
 *      使用方法：检测到车门开关信号后调用onDoor方法；通过setDoor设置的IDoor接收最后开关的车门状态
 **/

public class Door {

    private final static String sTag = "Door";

    /**
     * Last reading passed to onDoor; all start as closed.
     */
    private boolean fl, fr, bl, br;
    /**
     * High nibble holds the previous reading and low nibble the current one, with front-left at
     * bit 3 down to back-right at bit 0.
     */
    private byte status = 0;
    /**
     * May be null; then results are only logged.
     */
    private IDoor iDoor;

    public static String toBinaryString(byte input) {
        String str = Integer.toBinaryString(input);
        // A negative byte is sign-extended to 32 digits, so only the last 8 are kept; shorter
        // results are zero-padded to 8.
        if (str.length() >= 8) {
            return str.substring(str.length() - 8);
        } else {
            int len = 8 - str.length();
            String temp = "";
            for (int i = 0; i < len; i++) {
                temp = temp + "0";
            }
            return temp + str;
        }
    }

    // 更新成完整状态位
    private void updateStatus(byte frontLeft, byte frontRight, byte backLeft, byte backRight) {
        // 高4位为上一次状态，低4位为当前车门状态
        status = (byte) (( (status << 4) | (frontLeft << 3) | (frontRight << 2) | (backLeft << 1) | backRight) & 0xFF);

        // 判断最后一个开关状态
        byte oldState = (byte) ((status & 0xF0) >> 4);
        byte curState = (byte) (status & 0x0F);
        // Bits that changed; one door opening or closing leaves a single bit, e.g. old 0000 to new
        // 0100 (front-right opens) gives 4.
        byte diffState = (byte) (oldState ^ curState);
        int oldOpenNum = getCarDoorOpenNum(oldState);
        int curOpenNum = getCarDoorOpenNum(curState);
        GlobalLogger.INSTANCE.debug(sTag, "prevDoorOpenNum=" + oldOpenNum + ", curDoorOpenNum=" + curOpenNum, new Object[0]);
        // Unless all doors are closed, a diff of more than one bit matches no branch and nothing
        // is reported.
        if (curOpenNum > oldOpenNum) {
            if (diffState == 0 || curState == 0) {
                updateStatus(DoorStatus.CLOSE_ALL);
            } else if (diffState == 1 || diffState == 4) { // 右侧
                updateStatus(DoorStatus.OPEN_RIGHT);
            } else if (diffState == 8 || diffState == 2) { // 左侧
                updateStatus(DoorStatus.OPEN_LEFT);
            }
        } else {
            // Reached when a door closes; e.g. 1100 to 1000 (front-right closes) gives diff 4 and
            // reports OPEN_LEFT.
            if (diffState == 0 || curState == 0) {
                updateStatus(DoorStatus.CLOSE_ALL);
            } else if (diffState == 1 || diffState == 4) { // 右侧
                updateStatus(DoorStatus.OPEN_LEFT);
            } else if (diffState == 8 || diffState == 2) { // 左侧
                updateStatus(DoorStatus.OPEN_RIGHT);
            }
        }
    }

    /**
     * 车门状态数据返回
     */
    public void onDoor(boolean front_left, boolean front_right, boolean back_left, boolean back_right) {
        // Skipping identical readings keeps the history nibble distinct; a repeat would give diff
        // 0 and report CLOSE_ALL.
        if (this.fl == front_left && this.fr == front_right && this.bl == back_left && this.br == back_right) {
            GlobalLogger.INSTANCE.debug(sTag, String.format("the car door statue(fl=%s, fr=%s, bl=%s, br=%s) is the same.", front_left, front_right, back_left, back_right), new Object[0]);
            return;
        }
        this.fl = front_left;
        this.fr = front_right;
        this.bl = back_left;
        this.br = back_right;
        AbstractLogger logger = GlobalLogger.INSTANCE;
        logger.d(sTag, "onDoor -> front_left=" + front_left + ", front_right=" + front_right + ", back_left=" + back_left + ", back_right=" + back_right, new Object[0]);
        logger.d(sTag, "before=" + toBinaryString(status));
        updateStatus(bool2byte(front_left), bool2byte(front_right), bool2byte(back_left), bool2byte(back_right)); // 开门为1，关门为0
        logger.d(sTag, "after=" + toBinaryString(status));
    }

    public void setDoor(IDoor iDoor) {
        this.iDoor = iDoor;
    }

    private void updateStatus(DoorStatus doorStatus) {
        GlobalLogger.INSTANCE.debug(sTag, "updateStatus -> doorStatus=" + doorStatus, new Object[0]);
        if (iDoor != null) {
            iDoor.onLastDoor(doorStatus);
        }
    }

    private byte bool2byte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    /**
     * 获取车门打开的数量
     *
     * @param doorStatus 车门状态值
     * @return 打开量
     */
    public static int getCarDoorOpenNum(byte doorStatus) {
        int num = 0;
        // Only the low four bits are counted, so the history nibble is ignored.
        if ((doorStatus >> 0 & 1) == 1) {
            num += 1;
        }
        if ((doorStatus >> 1 & 1) == 1) {
            num += 1;
        }
        if ((doorStatus >> 2 & 1) == 1) {
            num += 1;
        }
        if ((doorStatus >> 3 & 1) == 1) {
            num += 1;
        }
        return num;
    }
}
