/*
 * Splits touches on one view into clicks and long presses by their duration. listener installs an
 * OnTouchListener. ACTION_DOWN schedules mLongClickRunnable after mDelayedTime, and ACTION_UP or
 * ACTION_CANCEL removes it. mPost records whether a run is pending, so at most one is queued.
 * setView must come before listener, while clickTime and consumeEvent are read at touch time.
 */
package cn.mellator.zt360.util.factory;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class ViewLongClickHelper {
    /**
     * new Handler() binds to the Looper of the constructing thread, so the helper must be created
     * on a thread that has one.
     */
    private Handler mHandler = new Handler();
    /**
     * True between scheduling the runnable and its removal or run. It keeps post from queuing a
     * second copy.
     */
    private boolean mPost; //是否发送消息
    private View mView;
    private boolean mConsumeEvent = true; //是否处理该事件 true:处理
    private long mDelayedTime; //延迟时间
    private ViewListener mListener;
    
    /**
     * 发送消息
     */
    private void post() {
        if (!mPost) {
            mPost = true;
            mHandler.postDelayed(mLongClickRunnable, mDelayedTime);
        }
    }
    
    /**
     * 移除消息
     */
    private void remove() {
        if (mPost) {
            mHandler.removeCallbacks(mLongClickRunnable);
            mPost = false;
        }
    }
    
    /**
     * 长按延迟时间
     *
     * @param delayedTime 默认0，返回当前类
     */
    public ViewLongClickHelper clickTime(long delayedTime) {
        this.mDelayedTime = delayedTime;
        return this;
    }
    
    /**
     * 是否处理事件
     *
     * @param consume 默认true，返回当前类
     */
    public ViewLongClickHelper consumeEvent(boolean consume) {
        this.mConsumeEvent = consume;
        return this;
    }
    
    /**
     * 设置被点击或长按的view
     *
     * @param view 返回一个当前类
     */
    public ViewLongClickHelper setView(View view) {
        this.mView = view;
        return this;
    }
    
    /**
     * 添加监听
     *
     * @param listener 监听
     */
    public void listener(ViewListener listener) {
        this.mListener = listener;
        if (mView == null || listener == null) {
            throw new NullPointerException("view and listener not null,view = " + mView + ",listener = " + listener);
        }
        mView.setOnTouchListener(new View.OnTouchListener() {
            public long downTime;
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        // With zero or negative delay, no long press is scheduled, and every
                        // release counts as a click.
                        if (mDelayedTime > 0) {
                            post(); //发送长按处理
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL: //直接移除消息
                        remove();
                        break;
                    case MotionEvent.ACTION_UP: //如未达到长按时间则该事件为正常的点击事件
                        if (mListener != null) {
                            //点击时间不能大于长按时间
                            if (mDelayedTime <= 0 || (System.currentTimeMillis() - downTime) < mDelayedTime) {
                                mListener.onViewClick(v);
                            }
                        }
                        remove();
                        break;
                    // Moves are ignored, so sliding the finger does not cancel a pending long
                    // press.
                    default:
                        break;
                }
                // Returning true (the default) keeps the view's own touch and click handling from
                // receiving the event.
                return mConsumeEvent;
            }
        });
    }
    
    private Runnable mLongClickRunnable = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onViewLongClick(mView);
            }
            // Clears mPost so the next ACTION_DOWN can schedule the runnable again.
            remove();
        }
    };
    
    public interface ViewListener {
        /**
         * view 长按回调
         *
         * @param view view
         */
        void onViewLongClick(View view);
        
        /**
         * view 点击回调
         *
         * @param view view
         */
        void onViewClick(View view);
    }
}
