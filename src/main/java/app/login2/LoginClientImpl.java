/*
 * Holds what a login implementation needs for service calls: context, token cache, appKey and the
 * bound service. The last two are set from outside by LoginClient and LoginServiceConnection. Its
 * email login and verification code methods do nothing; OsLoginClientImpl overrides both.
 */
package app.login2;

import android.content.Context;

import app.account.ILoginService;
import app.login.TokenCache;
import app.login.callback.LoginListener;
import app.login.callback.VerificationCodeListener;

public class LoginClientImpl {
  public Context context;
  
  public TokenCache model;
  
  public String appKey;
  
  public ILoginService service;
  
  public LoginClientImpl(Context context, TokenCache tokenCache) {
    this.context = context;
    this.model = tokenCache;
  }
  
  public void emailLogin(String email, String password, LoginListener loginListener) {}
  
  public void getVerificationCode(String account, VerificationCodeListener verificationCodeListener) {}
}
