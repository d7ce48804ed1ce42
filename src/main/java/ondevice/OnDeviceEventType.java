/*
 * Event types logged on device; it has one aggregated image-labelling type.
 */
package ondevice;

public enum OnDeviceEventType {
    AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION
}
