/*
 * Builds content URIs for a key-value provider whose authority is the given prefix plus
 * ".ExportedProvider", with path kv_config and a type query parameter. Query URIs also carry the
 * key as a final path segment.
 */
package cn.mellator.zt360.util.factory;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 用于kv配置操作的uri
 * */
public final class KVConfigUri {
    private static final String URI_PATH_KV_CONFIG = "kv_config";
    /**
     * May be null. Only queryUri needs it.
     */
    private String mPreAuthority;
    private String mKey;
    public KVConfigUri(String preAuthority) {
        this(preAuthority, null);
    }
    
    public KVConfigUri(String preAuthority, String key) {
        this.mPreAuthority = preAuthority;
        this.mKey = key;
    }
    
    /**
     * 创建kv配置的uri builder，类型为空时使用string
     *
     */
    public Uri.Builder builder(String columnType) {
        // A new builder is made on every call, so queryUri can append the key without affecting
        // other URIs.
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(ExportedProviderAuthorityCreator.create(mPreAuthority))
            .appendPath(URI_PATH_KV_CONFIG)
            .appendQueryParameter("type", columnType==null?"string":columnType);
    }
    
    /**
     * 根据key去查询数据库
     */
    public Uri queryUri(String columnType) {
        Uri.Builder builder = builder(columnType);
        // 查询的时候需要使用key
        if (TextUtils.isEmpty(mKey)) {
            throw new IllegalArgumentException("query uri must be set key...");
        }
        builder.appendPath(mKey);
        return builder.build();
    }
}
