package cn.mellator.zt360.ui.activity.helper.activation;

/**
 * is the device activation interface.
 */
public interface IDeviceActivation {

    /**
     * Checks whether the device is activated.
     * @return the activation state.
     */
    Activation isActivate();

    /**
     * Whether activation is local.
     * @return yes or no.
     */
    boolean isLocalActivate();

}
