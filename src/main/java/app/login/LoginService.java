package app.login;

/**
 * The login service behind the account binder (LoginServiceImpl): it talks to the account server
 * and forwards tokens to the head unit. AccountService and OsAccountService hold it under this
 * type.
 */
public interface LoginService {
}
