package app.analytics;

/**
 * Switch for the login-page statistics: while {@link #instance} is null the login models collect
 * and upload nothing. The account setup creates it where a statistics address exists (mainland).
 */
public final class Analytics {
    public static volatile Analytics instance;
}
