/*
 * Hides a view after a delay through IViewVisibility.onHideView, which is posted to the main
 * thread. Each delayGone call cancels the pending hide and schedules a new one, so only the most
 * recent delay takes effect.
 */
package cn.mellator.zt360.util;

import android.os.Handler;
import android.os.Looper;

import cn.mellator.zt360.widget.IViewVisibility;

/**
 * 延时隐藏view辅助工具
 */
public class ViewDelayHelper {

    /** 控制view隐藏显示的接口 */
    private final IViewVisibility sViewVisibility;
    private final Handler handler;
    private final Object lock = new Object();
    /**
     * Restarting works by re-posting this one shared Runnable. For example, delayGone(3000) at 0
     * ms and again at 2000 ms hides the view once, at 5000 ms. A null viewVisibility turns the
     * hide into a no-op.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (sViewVisibility != null) {
                sViewVisibility.onHideView();
            }
        }
    };

    /***
     *
     * @param viewVisibility 隐藏view的接口
     */
    public ViewDelayHelper(IViewVisibility viewVisibility) {
        sViewVisibility = viewVisibility;
        handler = new Handler(Looper.getMainLooper());
    }

    /***
     * @param delay   延时时间
     */
    public void delayGone(long delay)
    {
        //保证线程安全
        synchronized (lock) {
            //移除之前的runnable
            handler.removeCallbacks(runnable);
            //添加新的runnable, 延时delay毫秒再执行
            handler.postDelayed(runnable, delay);
        }
    }
}
