/*
 * Passes verification code results to the overseas login view. Both outcomes are delivered only
 * while a view is attached and loginType is 3; otherwise they are dropped, and a success is only
 * logged.
 */
package app.login2;

import util.Logger;
import app.login.callback.VerificationCodeListener;
import app.login.contract.OverseasLoginContract;

public class SmsLoginCallback extends VerificationCodeListener.Stub {
  public final SmsLoginModel model;
  
  public SmsLoginCallback(SmsLoginModel model) {
    this.model = model;
  }
  
  @Override
  public void onFailure(String message) {
    BaseLoginModel<OverseasLoginContract> baseLoginModel = this.model;
    if (baseLoginModel.view != null && baseLoginModel.loginType == 3)
      ((OverseasLoginContract)baseLoginModel.view).showCodeError(message); 
  }
  
  @Override
  public void onSuccess() {
    Logger.debug("OsLoginModel", "onSuccess");
    BaseLoginModel<OverseasLoginContract> baseLoginModel = this.model;
    // Read once into a local so that the null check and the call use the same view.
    OverseasLoginContract overseasLoginContract = (OverseasLoginContract)baseLoginModel.view;
    if (overseasLoginContract != null && baseLoginModel.loginType == 3)
      overseasLoginContract.onCodeSent(); 
  }
}
