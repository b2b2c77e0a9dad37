package info;

/**
 * Describes the app that uses the account module.
 */
public interface ClientInfo {
}
