/*
 * Stores four sensor distances for one radar, from left to right. Every set() also classifies each
 * distance into a CarRadarStatus band, so stored values and statuses match after each call.
 * Statuses are null until set() is first called.
 */
package cn.mellator.zt360.ui.activity.helper.carstatus;

public class CarRadar {
    private int left;
    private int centerLeft;
    private int centerRight;
    private int right;

    private CarRadarStatus leftStatus;
    private CarRadarStatus centerLeftStatus;
    private CarRadarStatus centerRightStatus;
    private CarRadarStatus rightStatus;

    /**
     * Bands use inclusive upper bounds: 40 gives VERY_CLOSE, 41 and 130 give NEAR, 200 gives FAR
     * and 201 gives VERY_FAR. Any negative value falls in VERY_CLOSE.
     */
    private CarRadarStatus cal(int d) {
        if (d <= 40) {
            return CarRadarStatus.VERY_CLOSE;
        } else if (d <= 130) {
            return CarRadarStatus.NEAR;
        } else if (d <= 200) {
            return CarRadarStatus.FAR;
        } else {
            return CarRadarStatus.VERY_FAR;
        }
    }

    public int getCenterLeft() {
        return centerLeft;
    }

    public CarRadarStatus getCenterLeftStatus() {
        return centerLeftStatus;
    }

    public int getCenterRight() {
        return centerRight;
    }

    public CarRadarStatus getCenterRightStatus() {
        return centerRightStatus;
    }

    public int getLeft() {
        return left;
    }

    public CarRadarStatus getLeftStatus() {
        return leftStatus;
    }

    public int getRight() {
        return right;
    }

    public CarRadarStatus getRightStatus() {
        return rightStatus;
    }

    /**
     * The status holder updates its shared instances in place through this method, so code holding
     * a reference sees the new values without fetching the object again.
     */
    public void set(int left, int centerLeft, int centerRight, int right) {
        this.left = left;
        this.centerLeft = centerLeft;
        this.centerRight = centerRight;
        this.right = right;

        this.leftStatus = cal(left);
        this.centerLeftStatus = cal(centerLeft);
        this.centerRightStatus = cal(centerRight);
        this.rightStatus = cal(right);
    }

    @Override
    public String toString() {
        return "CarRadar{" +
                "left=" + left +
                ", centerLeft=" + centerLeft +
                ", centerRight=" + centerRight +
                ", right=" + right +
                ", leftStatus=" + leftStatus +
                ", centerLeftStatus=" + centerLeftStatus +
                ", centerRightStatus=" + centerRightStatus +
                ", rightStatus=" + rightStatus +
                '}';
    }
}
