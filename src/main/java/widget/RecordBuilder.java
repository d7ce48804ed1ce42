/*
 * Two-field record of type and payload, printed as {type=..., payload=...}.
 */
package widget;

/** A custom-model log record. */
public class RecordBuilder {
    public Object type;
    public Object payload;

    @Override
    public String toString() {
        return "{type=" + type + ", payload=" + payload + "}";
    }
}
