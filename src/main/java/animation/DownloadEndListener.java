/*
 * Resets an ENDownloadView when an animation finishes by setting its field a to 1 and passing the
 * view to its static method a.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import moe.codeest.enviews.ENDownloadView;

public class DownloadEndListener extends AnimatorListenerAdapter {
    public final ENDownloadView view;
    public DownloadEndListener(ENDownloadView view){
        this.view = view;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        view.a = 1;
        ENDownloadView.a(view);
    }
}
