/*
 * An EventKey for custom models; its name is also its string form.
 */
package custom;

import ondevice.EventKey;

public class CustomEventKey extends EventKey {
    public CustomEventKey(String name) {
        super(name);
    }
}
