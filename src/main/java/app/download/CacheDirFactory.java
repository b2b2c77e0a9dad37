/*
 * Supplies the app's cache directory when a lazy value first asks for it. It reads the Application
 * from DownloadRepositoryImpl.appContext, so that field must be set before the first cache read or
 * write. If it is unset, this throws UninitializedPropertyAccessException.
 */
package app.download;

import android.app.Application;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CacheDirFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final static CacheDirFactory INSTANCE = new CacheDirFactory();

    public CacheDirFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application application = DownloadRepositoryImpl.appContext;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sApplication");
            throw null;
        }
        File cacheDir = application.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "sApplication.cacheDir");
        String absolutePath = cacheDir.getAbsolutePath();
        return new File(absolutePath);
    }
}
