/*
 * Builds the second placeholder record: empty strings, zero numbers and a true flag. readInfo
 * treats it as no record.
 */
package app.download;

public final class CachedInfoFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final static CachedInfoFactory INSTANCE = new CachedInfoFactory();

    public CachedInfoFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DownloadInfo("", "", "", 0, 0, true);
    }
}
