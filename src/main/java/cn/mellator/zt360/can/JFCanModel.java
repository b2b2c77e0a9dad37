/*
 * Implements each ICan callback (GPS, radar, steering angle, MCU, reverse, doors, ACC) by throwing
 * kotlin.NotImplementedError, so any call on an instance ends in that error.
 */
package cn.mellator.zt360.can;

import kotlin.NotImplementedError;

/**
 * 接口实现模型
 *
 */
public final class JFCanModel implements ICan {
    /**
     * NotImplementedError extends Error, not Exception, so a caller's catch (Exception) around
     * these callbacks will not stop it. It passes up to an Error or Throwable handler, or ends the
     * thread.
     */
    @Override
    public void onGps(int r) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onFRadar(int r1, int r2, int r3, int r4) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onRRadar(int r1, int r2, int r3, int r4) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onAngle(int r) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onMCU(int r1, int r2) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onLRReverse(int r) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onReverse(int r) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onDoor(boolean door1, boolean door2, boolean door3, boolean door4, boolean door5, boolean door6) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onAcc(boolean acc) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
