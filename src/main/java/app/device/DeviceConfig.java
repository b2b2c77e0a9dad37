package app.device;

/**
 * The device id of this process once DeviceHelper has read or created it; null before.
 */
public final class DeviceConfig {

    public static volatile String uniqueId;

    private DeviceConfig() {
    }
}
