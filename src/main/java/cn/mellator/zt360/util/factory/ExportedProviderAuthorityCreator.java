/*
 * Builds a content provider authority by appending ".ExportedProvider" to a package name, given
 * directly or read from a Context.
 */
package cn.mellator.zt360.util.factory;

import android.content.Context;

/**
 * 对外提供数据的authority创建器
 */
public final class ExportedProviderAuthorityCreator {
    private ExportedProviderAuthorityCreator() {}
    
    public static String create(String packageName) {
        return packageName + ".ExportedProvider";
    }
    
    public static String create(Context context) {
        return create(context.getPackageName());
    }
}
