/*
 * Results the door tracker sends to its listener: a left or right change, or all closed.
 */
package cn.mellator.zt360.ui.activity.helper.door;

public enum DoorStatus {
    OPEN_LEFT,
    OPEN_RIGHT,
    CLOSE_ALL
}
