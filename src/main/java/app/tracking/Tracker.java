package app.tracking;

/**
 * Process-wide holder of the login-page tracking uploader. UserManager.init sets {@link #uploader};
 * the login client and its QR login model read it from here.
 */
public class Tracker {

    /** Uploads and caches the login-page reports; null until the account module is initialized. */
    public TrackUploader uploader;

    public static final class Holder {
        public static final Tracker INSTANCE = new Tracker();

        private Holder() {
        }
    }
}
