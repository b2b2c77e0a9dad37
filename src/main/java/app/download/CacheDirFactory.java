package app.download;

import android.app.Application;

import java.io.File;

import u4.m_2;

/**
 * Resolves the app cache directory. appContext must already be set, or this never returns
 * normally.
 */
public final class CacheDirFactory extends j9.j_2 implements i9.a_2 {

    public final static CacheDirFactory INSTANCE = new CacheDirFactory();

    public CacheDirFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application application = DownloadRepositoryImpl.appContext;
        if (application == null) {
            m_2.n("sApplication");
            throw null;
        }
        File cacheDir = application.getCacheDir();
        m_2.e(cacheDir, "sApplication.cacheDir");
        String absolutePath = cacheDir.getAbsolutePath();
        return new File(absolutePath);
    }
}
