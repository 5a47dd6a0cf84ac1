package app.device;

/** Supplies the live device id. */
public interface DeviceIdSource {
    String getDeviceId();
}
