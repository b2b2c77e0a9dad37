/*
 * Creates the CacheDirHolder that DownloadInfoCache keeps lazily, so the cache directory is looked
 * up only on first use.
 */
package app.download;

public final class InfoHolderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final static InfoHolderFactory INSTANCE = new InfoHolderFactory();

    public InfoHolderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DownloadInfoCache.CacheDirHolder();
    }
}
