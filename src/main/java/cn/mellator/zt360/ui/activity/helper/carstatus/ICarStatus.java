/*
 * Read and write contract for the current vehicle signals. Setters take raw values or integer
 * codes, and getters return the converted states. The radar and door getters return objects filled
 * by the matching setters, which take distances from left to right and door flags in order from
 * front-left to front.
 */
package cn.mellator.zt360.ui.activity.helper.carstatus;

public interface ICarStatus {
    public int getAngle();

    public CarRadar getCarBackRadar();

    public CarDoor getCarDoor();

    public CarRadar getCarFrontRadar();

    public CarGear getCarGear();

    public CarTurnSignal getCarTurnSignal();

    public int getSpeed();

    public boolean isAcc();

    void setAcc(final boolean acc);

    public void setAngle(final int angle);

    public void setCarBackRadar(final int left, final int centerLeft, final int centerRight, final int right);

    public void setCarDoor(final boolean fl, final boolean fr, final boolean bl, final boolean br, final boolean b, final boolean f);

    public void setCarFrontRadar(final int left, final int centerLeft, final int centerRight, final int right);

    public void setCarGear(final int kind);

    public void setCarTurnSignal(final int kind);

    public void setSpeed(final int speed);
}
