package radar;

/**
 * The parking-radar overlay of the 360° view: four sensor readings each for the front and the
 * rear bumper (left, centre-left, centre-right, right; 0..255, smaller is closer).
 */
public interface Radar {

    void setFrontRadar(int left, int centerLeft, int centerRight, int right);

    void setBackRadar(int left, int centerLeft, int centerRight, int right);
}
