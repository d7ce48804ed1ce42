package ondevice;

public enum OnDeviceEventType {
    UNKNOWN_EVENT,
    AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION
}
