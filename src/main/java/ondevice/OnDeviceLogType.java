/*
 * Log types for on-device events; it has the single value TYPE_THICK.
 */
package ondevice;

public enum OnDeviceLogType {
    TYPE_THICK
}
