/*
 * Named key of an aggregate event; its string form is just the name.
 */
package ondevice;

public class EventKey {
    public final String name;

    public EventKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
