/*
 * Copies each frame's animated fraction into the download view's field s, then invalidates the
 * view so it redraws with that progress.
 */
package animation;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENDownloadView;

public class DownloadUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ENDownloadView view;
    public DownloadUpdateListener(ENDownloadView view){
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.s = animation.getAnimatedFraction();
        int state = view.f;
        this.view.invalidate();
    }
}
