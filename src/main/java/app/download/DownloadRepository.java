package app.download;

public interface DownloadRepository {

    public final static class DownloadRepositoryDefaults {

        // Default-argument bridge: the file name is always passed as null.
        public static Object fetchDefault(DownloadRepository repository, String url, String fileName, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
            // Only a DownloadRepositoryImpl may be passed; any other implementation fails this
            // cast.
            return ((DownloadRepositoryImpl) repository).isDownloaded(url, (String) null, continuation);
        }
    }
}
