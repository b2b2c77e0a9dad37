/*
 * Drives an ENPlayView frame by frame by storing the remaining animation fraction in p_3 and
 * requesting a redraw.
 */
package animation;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENPlayView;

public class PlayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ENPlayView view;
    public PlayUpdateListener(ENPlayView view){
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Inverted, so p_3 falls from 1.0 toward 0.0; a fraction of 0.25 gives 0.75.
        view.p_3 = 1.0f - animation.getAnimatedFraction();
        view.invalidate();
    }
}
