/*
 * Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location), written from this
 * project's calls: BaiduLocationRunnable's listener extends this and overrides onReceiveLocation.
 */
package com.baidu.location;

/** Receives each fix from a LocationClient, on the main thread. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
