package custom;

public enum CustomEventType {
    UNKNOWN_EVENT,
    AGGREGATED_CUSTOM_IMAGE_LABEL_DETECTION
}
