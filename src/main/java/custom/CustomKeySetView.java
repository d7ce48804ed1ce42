/*
 * Key view over a CustomBackingMap; iterating it walks that map's keys.
 */
package custom;

import ondevice.KeySetView;

public class CustomKeySetView extends KeySetView {
    public CustomKeySetView(CustomEventMultimap owner, CustomBackingMap backing) {
        super(owner, backing);
    }
}
