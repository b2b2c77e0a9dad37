/*
 * Overseas login implementation that forwards email/password login and verification code requests
 * to the bound service, which reports results to the given listener. While unbound, both calls
 * return without contacting the service or the listener.
 */
package app.login2;

import android.content.Context;
import android.os.RemoteException;

import util.Logger;
import app.login.TokenCache;
import app.login.callback.LoginListener;
import app.login.callback.VerificationCodeListener;

public class OsLoginClientImpl extends LoginClientImpl {
  public OsLoginClientImpl(Context context, TokenCache tokenCache) {
    super(context, tokenCache);
  }
  
  @Override
  public void emailLogin(String email, String password, LoginListener loginListener) {
    if (this.service != null)
      try {
        // Sends the stored appKey and this app's package name along with the credentials.
        this.service.getAccountLoginResult(email, password, this.appKey, this.context.getPackageName(), loginListener);
      } catch (RemoteException remoteException) {
        // The failure is printed and logged only; the listener gets no error.
        remoteException.printStackTrace();
        Logger.error("OsLoginClientImpl", remoteException, "emailLogin");
      }  
  }
  
  @Override
  public void getVerificationCode(String account, VerificationCodeListener verificationCodeListener) {
    if (this.service != null)
      try {
        this.service.getVerificationCode(account, verificationCodeListener);
      } catch (RemoteException remoteException) {
        Logger.error("OsLoginClientImpl", remoteException, "getVerificationCode");
      }  
  }
}
