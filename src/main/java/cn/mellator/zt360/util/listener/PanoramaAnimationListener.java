/*
 * Callbacks for one panorama rotation: start, angle updates, interruption, completion and reset.
 */
package cn.mellator.zt360.util.listener;

public interface PanoramaAnimationListener {
    void onComplete();
    void onRotateStart();
    void onRotating(int angle);
    void onInterrupt(int angle);
    void reset();
}
