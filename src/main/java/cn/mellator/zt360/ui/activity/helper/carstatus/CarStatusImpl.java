/*
 * Keeps the latest vehicle signals in one process-wide instance: speed, acc flag, steering angle,
 * gear, turn signal, rotation flags, front and back radar, and doors. Setters take raw values or
 * integer codes and convert the codes to enum states; an unknown code leaves the previous state in
 * place. The radar and door objects are final and updated in place, so a reference returned by a
 * getter stays current. A changed angle is also sent as a command when the application's AVM flag
 * is on.
 */
package cn.mellator.zt360.ui.activity.helper.carstatus;

import cn.mellator.zt360.bean.CMD;
import cn.mellator.zt360.common.DVRApplication;

public class CarStatusImpl implements ICarStatus {

    private int sSpeed;

    private boolean sAcc;

    private int sAngle;

    /**
     * Stays UN_REVERSE until setCarGear receives 0 or 1.
     */
    private CarGear sCarGear = CarGear.UN_REVERSE;

    /**
     * Null until setCarTurnSignal receives a code from 0 to 3.
     */
    private CarTurnSignal sCarTurnSignal;

    private boolean rotateComplete = false;
    private boolean rotateBegin = false;

    private final CarRadar sCarBackRadar = new CarRadar();
    private final CarRadar sCarFrontRadar = new CarRadar();
    private final CarDoor sCarDoor = new CarDoor();

    private volatile static CarStatusImpl instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from each building one.
     */
    public static CarStatusImpl getInstance() {
        if (instance == null) {
            synchronized (CarStatusImpl.class) {
                if (instance == null) {
                    instance = new CarStatusImpl();
                }
            }
        }

        return instance;
    }

    private CarStatusImpl() {

    }

    @Override
    public int getAngle() {
        return sAngle;
    }

    @Override
    public CarRadar getCarBackRadar() {
        return sCarBackRadar;
    }

    @Override
    public CarDoor getCarDoor() {
        return sCarDoor;
    }

    @Override
    public CarRadar getCarFrontRadar() {
        return sCarFrontRadar;
    }

    @Override
    public CarGear getCarGear() {
        return sCarGear;
    }

    @Override
    public CarTurnSignal getCarTurnSignal() {
        return sCarTurnSignal;
    }

    @Override
    public int getSpeed() {
        return sSpeed;
    }

    @Override
    public boolean isAcc() {
        return sAcc;
    }

    public boolean isRotateBegin() {
        return rotateBegin;
    }

    public boolean isRotateComplete() {
        return rotateComplete;
    }

    @Override
    public void setAcc(boolean acc) {
        sAcc = acc;
    }

    @Override
    public void setAngle(int angle) {
        // A repeated equal angle is ignored, so a command is sent only when the value changes.
        if (sAngle != angle) {
            sAngle = angle;
            // use avm plugin go for avm display
            boolean avmFlag = DVRApplication.getInstance().getAvmFlag();
            if (avmFlag) {
                // The sign is flipped and the cast truncates toward zero: an angle of 390 gives
                // -16, and an angle of 100 gives -4 (from -4.10).
                int angleFixed = (int) (-sAngle * 0.041025641025641026);
                new CMD(3, angleFixed).send();
            }
        }
    }

    @Override
    public void setCarBackRadar(int left, int centerLeft, int centerRight, int right) {
        sCarBackRadar.set(left, centerLeft, centerRight, right);
    }

    @Override
    public void setCarDoor(boolean fl, boolean fr, boolean bl, boolean br, boolean b, boolean f) {
        sCarDoor.set(fl, fr, bl, br, b, f);
    }

    @Override
    public void setCarFrontRadar(int left, int centerLeft, int centerRight, int right) {
        sCarFrontRadar.set(left, centerLeft, centerRight, right);
    }

    @Override
    public void setCarGear(int kind) {
        // Codes other than 0 and 1 leave the gear unchanged.
        if (kind == 1) { // 倒车
            sCarGear = CarGear.REVERSE;
        } else if (kind == 0) {
            sCarGear = CarGear.UN_REVERSE;
        }
    }

    @Override
    public void setCarTurnSignal(int kind) {
        if (kind == 0) { // 关闭或双闪
            sCarTurnSignal = CarTurnSignal.CLOSE_OR_DOUBLE_FLASH;
        } else if (kind == 1) {
            // Code 1 maps to RIGHT and code 2 to LEFT; codes outside 0 to 3 leave the signal
            // unchanged.
            sCarTurnSignal = CarTurnSignal.RIGHT;
        } else if (kind == 2) {
            sCarTurnSignal = CarTurnSignal.LEFT;
        } else if (kind == 3) {
            sCarTurnSignal = CarTurnSignal.DOUBLE_FLASH;
        }
    }

    public void setRotateBegin(boolean rotateBegin) {
        this.rotateBegin = rotateBegin;
    }

    public void setRotateComplete(boolean rotateComplete) {
        this.rotateComplete = rotateComplete;
    }

    @Override
    public void setSpeed(int speed) {
        sSpeed = speed;
    }
}
