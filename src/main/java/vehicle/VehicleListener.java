/*
 * Receives vehicle state events: door and cap flags, reverse and ACC status, front and rear radar
 * readings, angle and recording status.
 */
package vehicle;

public interface VehicleListener {
    void onDoor(boolean left_front,boolean right_front,boolean trunk,boolean left_rear,boolean right_rear,boolean cap);
    void onReverse(int status);
    void onAcc(boolean status);
    void onLRReverse(int status);
    void onFRadar(int left_fl,int left_mfl,int right_mfr,int right_fr);
    void onRRadar(int left_fl,int left_mfl,int right_mfr,int right_fr);
    /**
     * The range variants take five sensor values, one more than the plain radar callbacks.
     */
    void onFRadarRange(int left_fl,int left_mfl,int ml_fl,int mr_fl, int right_fr);
    void onRRadarRange(int left_fl,int left_mfl,int ml_fl,int mr_fl, int right_fr);
    void onAngle(int angle);
    void onRecordStatus(boolean status);
}
