/*
 * Builds the first placeholder record: empty strings, zero numbers and a false flag. readInfo
 * treats it as no record.
 */
package app.download;

public final class EmptyInfoFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final static EmptyInfoFactory INSTANCE = new EmptyInfoFactory();

    public EmptyInfoFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DownloadInfo("", "", "", 0, 0, false);
    }
}
