package tag;

/**
 * Tag put on an OkHttp request (Request.Builder.tag) so that HttpHelper.cancel can find it again.
 */
public class RequestTag {

    /** The caller's name for the request; requests sharing it are cancelled together. */
    public final String tag;

    public RequestTag(String tag) {
        this.tag = tag;
    }

    /** Chooses, among the running tagged requests, those to cancel. */
    public interface Filter {
        boolean accept(RequestTag request);
    }
}
