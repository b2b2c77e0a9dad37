package app.login2;

/**
 * Settings of the in-app login client: the account key this app signs in with (set by
 * UserManager.init from the app's constants).
 */
public class LoginConfig {

    public String accountKey;
}
