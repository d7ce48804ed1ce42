/*
 * Event types logged for custom models; it has one aggregated image-labelling type.
 */
package custom;

public enum CustomEventType {
    AGGREGATED_CUSTOM_IMAGE_LABEL_DETECTION
}
