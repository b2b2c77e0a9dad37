/*
 * Base for activities that fixes the order of setup in onCreate: initActivity runs before
 * super.onCreate, then the layout is set, then init, initViewBefore, initView and initViewAfter
 * run. Subclasses supply the layout id, init and initView. Each activity is added to
 * ActivityHelper in initViewBefore and removed in onDestroy.
 */
package cn.mellator.zt360.library.common.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.mellator.zt360.library.common.helper.ActivityHelper;

/**
 * ACTIVITY基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 初始化Activity
     */
    public void initActivity() {}

    /**
     * 设置Activity的layout
     */
    public abstract int layoutID();

    public abstract void init();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * A subclass that overrides this without calling super leaves the activity out of
     * ActivityHelper's list, although onDestroy still asks for its removal.
     */
    public void initViewBefore() {
        ActivityHelper.getInstance().addActivity(this);
    }

    public void initViewAfter() {
    }
    /**
     * A layout id of 0 skips setContentView, so the subclass must set its own content.
     */
    public void setMyContentView() {
        int layoutResId = layoutID();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initActivity();
        super.onCreate(savedInstanceState);
        setMyContentView();
        init();
        initViewBefore();
        initView(savedInstanceState);
        initViewAfter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //回收activity
        ActivityHelper.getInstance().removeActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //退出小窗
        if(newConfig.toString().contains("freeform")) {
            ActivityHelper.getInstance().finishAllActivity();
        }
    }
}
