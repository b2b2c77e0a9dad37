package state;

/**
 * Link state between the app and the TPMS app's bound service.
 */
public enum TmpsAidlState {
    /** bindService was called, no answer yet. */
    CONNECTING,
    /** Bound, and the tyre callback is registered. */
    CONNECTED,
    /** The service went away (TPMS app stopped or crashed); the system rebinds when it is back. */
    DISCONNECTED,
    /** No TPMS app answers the bind request. */
    UNAVAILABLE
}
