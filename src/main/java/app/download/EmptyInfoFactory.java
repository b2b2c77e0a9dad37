package app.download;

public final class EmptyInfoFactory extends j9.j_2 implements i9.a_2 {

    public final static EmptyInfoFactory INSTANCE = new EmptyInfoFactory();

    public EmptyInfoFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Placeholder record; readInfo treats a match with it as no record.
        return new DownloadInfo("", "", "", 0, 0, false);
    }
}
