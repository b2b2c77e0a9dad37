package cn.mellator.zt360.ui.activity.helper.door;

/**
 * Called synchronously from onDoor; several doors changing at once send nothing.
 */
public interface IDoor {

    /**
     * 最后的车门状态
     * @param doorStatus {@link DoorStatus}
     */
    void onLastDoor(DoorStatus doorStatus);
}
