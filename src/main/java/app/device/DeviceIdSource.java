package app.device;

/**
 * Gives the live device id.
 */
public interface DeviceIdSource {
    String getDeviceId();
}
