/*
 * Keeps a retry count per key in a concurrent map, held by a lazily created shared instance.
 * addURL raises the count up to a cap of 3, getRetryCount reads it, and removeURL clears it.
 */
package cn.mellator.zt360.library.common.helper.download;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadRetryHelper {

    private static final String TAG = "DownloadRetryHelper";
    public ConcurrentHashMap<String, Integer> mapRetryDownload;
    private static DownloadRetryHelper downloadRetryHelper;
    public  DownloadRetryHelper(){
        if(null == mapRetryDownload){
            mapRetryDownload = new ConcurrentHashMap<>();
        }
    }

    public static synchronized DownloadRetryHelper getInstance() {
        if (null == downloadRetryHelper) {
            synchronized (DownloadRetryHelper.class) {
                if (null == downloadRetryHelper) {
                    downloadRetryHelper = new DownloadRetryHelper();
                }
            }
        }
        return downloadRetryHelper;
    }

    /**
     * The first call for a key stores 1, and later calls add 1 until the count reaches 3: four
     * calls in a row give 1, 2, 3, 3.
     */
    public void addURL(String key){
        if(null == mapRetryDownload){
            return;
        }
        if(mapRetryDownload.containsKey(key)){
            int retryCount = mapRetryDownload.get(key);
            if(retryCount < 3){
                mapRetryDownload.put(key, retryCount + 1);
            }
        }else{
            mapRetryDownload.put(key, 1);
        }
    }

    /**
     * A key that was never added, or has already been removed, reads as 0.
     */
    public int getRetryCount(String key){
        if(null == mapRetryDownload){
            return 0;
        }
        return mapRetryDownload.containsKey(key) ? mapRetryDownload.get(key) : 0;
    }

    public void removeURL(String key){
        if(null == mapRetryDownload){
            return;
        }
        if(mapRetryDownload.containsKey(key)){
            mapRetryDownload.remove(key);
        }
    }
}
