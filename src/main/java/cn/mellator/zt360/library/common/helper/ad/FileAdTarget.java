/*
 * Glide target for ad image preloading whose resource arrives as a File; on success it only logs
 * the downloaded path.
 */
package cn.mellator.zt360.library.common.helper.ad;

import java.io.File;

import adsdk.AdManager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.Logger;

/**
 * 用于将广告服务图片在没有加载图片的情况下下载图片
 */
public class FileAdTarget extends SimpleTarget {

    public final AdManager.PreloadCallback preloadCallback;

    public FileAdTarget(AdHelper.AdContextHolder adContextHolder, AdManager.PreloadCallback preloadCallback) {
        this.preloadCallback = preloadCallback;
    }

    @Override
    public void onResourceReady(Object o, Transition glideAnimation) {
        // The cast holds only when the load was requested as a file download; any other resource
        // type throws ClassCastException.
        File resource = (File) o;
        Logger.log("AdMgr", "pre download interactive image success.(path = %s)", resource);
    }
}
