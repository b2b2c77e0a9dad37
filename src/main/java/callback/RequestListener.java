package callback;

/**
 * The result of an HTTP request: its body, or what went wrong.
 */
public interface RequestListener<T> {
    void onSuccess(T result);

    void onFailure(Exception ex);
}
