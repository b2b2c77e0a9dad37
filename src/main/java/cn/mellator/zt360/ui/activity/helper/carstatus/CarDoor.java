/*
 * Holds six door flags as plain booleans, all replaced at once by set(). The short getters each
 * return one field, and toString() prints the fields with the same short keys.
 */
package cn.mellator.zt360.ui.activity.helper.carstatus;

public class CarDoor {
    private boolean frontLeft;
    private boolean frontRight;
    private boolean backLeft;
    private boolean backRight;
    private boolean back;
    private boolean front;

    public boolean isB() {
        return back;
    }

    public boolean isBl() {
        return backLeft;
    }

    public boolean isBr() {
        return backRight;
    }

    public boolean isF() {
        return front;
    }

    public boolean isFl() {
        return frontLeft;
    }

    public boolean isFr() {
        return frontRight;
    }

    /**
     * Overwrites all six flags in one call. The argument order is front-left, front-right,
     * back-left, back-right, back, front, which matches setCarDoor in the status holder.
     */
    public void set(boolean frontLeft, boolean frontRight, boolean backLeft,
                    boolean backRight, boolean back, boolean front) {
        this.frontLeft = frontLeft;
        this.frontRight = frontRight;
        this.backLeft = backLeft;
        this.backRight = backRight;
        this.back = back;
        this.front = front;
    }

    @Override
    public String toString() {
        return "CarDoor{" +
                "fl=" + frontLeft +
                ", fr=" + frontRight +
                ", bl=" + backLeft +
                ", br=" + backRight +
                ", b=" + back +
                ", f=" + front +
                '}';
    }
}
