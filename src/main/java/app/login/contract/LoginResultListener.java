package app.login.contract;

/**
 * Lifecycle calls a login screen forwards to its view and model.
 */
public interface LoginResultListener {
    void onDestroy();

    void onPause();

    void onResume();
}
