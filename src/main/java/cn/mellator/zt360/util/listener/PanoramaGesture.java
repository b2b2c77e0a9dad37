/*
 * Joins two touch paths. Each event goes first to the 3D-view drag and pinch handler. Only events
 * it leaves unhandled reach a GestureDetector, which calls back into this class's tap, scroll and
 * fling overrides. onTouchEvent always returns true, so the view keeps sending the rest of the
 * gesture. Outside the 3D view, or while car state blocks touch, every event reaches the detector,
 * and flings reach the parent's turning logic.
 */
package cn.mellator.zt360.util.listener;

import kotlin.Lazy;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import cn.mellator.zt360.ui.activity.helper.FloatVisibilityHelper;
import cn.mellator.zt360.widget.toolbar.IToolbarPosition;
import cn.mellator.zt360.widget.toolbar.angleview.ITouchEvent;

import kotlin.jvm.functions.Function0;

public final class PanoramaGesture extends PanoramaAnimationGesture implements Touchable {

    private final Lazy sGestureDetectorLazy;

    private final Lazy sPanoramaAnimationTouchableLazy;

    @NonNull
    private final ITouchEvent iTouchEvent;
    @NonNull
    private final FloatVisibilityHelper floatVisibilityHelper;
    @NonNull
    private final IToolbarPosition iToolbarPosition;

    public PanoramaGesture(@NonNull ITouchEvent iTouchEvent,@NonNull FloatVisibilityHelper floatVisibilityHelper,@NonNull IToolbarPosition iToolbarPosition) {
        super(iTouchEvent,floatVisibilityHelper,iToolbarPosition);
        this.iTouchEvent = iTouchEvent;
        this.floatVisibilityHelper = floatVisibilityHelper;
        this.iToolbarPosition = iToolbarPosition;
        sGestureDetectorLazy = kotlin.LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                // Passing this also makes it the double-tap listener, since the class implements
                // OnDoubleTapListener.
                GestureDetector detector = new GestureDetector(PanoramaGesture.this);
                // With long press off, a held finger that later moves still produces scroll events
                // instead of ending in onLongPress.
                detector.setIsLongpressEnabled(false);
                return detector;
            }
        });
        sPanoramaAnimationTouchableLazy = kotlin.LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new PanoramaAnimationTouchable(PanoramaGesture.this.iToolbarPosition);
            }
        });
    }

    private GestureDetector getSGestureDetector(){
        return (GestureDetector) sGestureDetectorLazy.getValue();
    }

    private PanoramaAnimationTouchable getSPanoramaAnimationTouchable(){
        return (PanoramaAnimationTouchable) sPanoramaAnimationTouchableLazy.getValue();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        if (!getSPanoramaAnimationTouchable().onTouchEvent(ev)){
            getSGestureDetector().onTouchEvent(ev);
        }
        return true;
    }
}
