/*
 * An AndroidViewModel whose setters take reverse, steering angle, radar and door values. The
 * setter bodies are empty, so calling them has no effect.
 */
package cn.mellator.zt360.can;

import androidx.lifecycle.AndroidViewModel;

import cn.mellator.zt360.common.DVRApplication;

/**
 * can数据记录
 *
 */
public final class RecordViewModel extends AndroidViewModel {

    /**
     * The no-argument constructor gets the Application from DVRApplication.getInstance(), so the
     * caller need not pass one in.
     */
    public RecordViewModel() {
        super(DVRApplication.getInstance());
    }

    public final void setReverse(int reverse) {
    }

    public final void setLRReverse(int reverse) {
    }

    public final void setAngle(int angle) {
    }

    public final void setFRadar(int r1, int r2, int r3, int r4) {

    }

    public final void setRRadar(int r1, int r2, int r3, int r4) {

    }

    public final void setDoor(boolean lrDoor, boolean rlDoor, boolean rrDoor, boolean lBoot, boolean llbDoor, boolean rBoot) {

    }
}
