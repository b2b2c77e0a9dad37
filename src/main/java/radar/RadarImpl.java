package radar;

import com.megaview.avm.AvmController;

import java.util.Arrays;

/**
 * Hands radar readings to the renderer ({@link AvmController}).
 * <p>
 * {@code set*Radar} always draws the given values. {@code update*Radar} is for raw bus readings,
 * which jitter by a few units: it draws only when some sensor moved more than the tolerance
 * given to the constructor away from what is drawn, so e.g. with tolerance 3 a reading going
 * 100 → 102 → 104 is drawn at 100 and 104.
 */
public class RadarImpl implements Radar {

    private final int tolerance;
    private final int[] front = {-1, -1, -1, -1};
    private final int[] back = {-1, -1, -1, -1};

    public RadarImpl(int tolerance) {
        this.tolerance = Math.max(0, tolerance);
    }

    public void updateFrontRadar(int left, int centerLeft, int centerRight, int right) {
        if (changed(front, left, centerLeft, centerRight, right)) {
            setFrontRadar(left, centerLeft, centerRight, right);
        }
    }

    public void updateBackRadar(int left, int centerLeft, int centerRight, int right) {
        if (changed(back, left, centerLeft, centerRight, right)) {
            setBackRadar(left, centerLeft, centerRight, right);
        }
    }

    @Override
    public synchronized void setFrontRadar(int left, int centerLeft, int centerRight, int right) {
        store(front, left, centerLeft, centerRight, right);
        AvmController.setFrontRadar(left, centerLeft, centerRight, right);
    }

    @Override
    public synchronized void setBackRadar(int left, int centerLeft, int centerRight, int right) {
        store(back, left, centerLeft, centerRight, right);
        AvmController.setBackRadar(left, centerLeft, centerRight, right);
    }

    private synchronized boolean changed(int[] drawn, int... values) {
        for (int i = 0; i < drawn.length; i++) {
            if (drawn[i] < 0 || Math.abs(values[i] - drawn[i]) > tolerance) {
                return true;
            }
        }
        return false;
    }

    private static void store(int[] drawn, int... values) {
        System.arraycopy(values, 0, drawn, 0, drawn.length);
    }

    @Override
    public synchronized String toString() {
        return "RadarImpl{front=" + Arrays.toString(front) + ", back=" + Arrays.toString(back) + '}';
    }
}
