/*
 * HashMap storage for CustomEventMultimap, inheriting everything from BackingMap.
 */
package custom;

import ondevice.BackingMap;

public class CustomBackingMap extends BackingMap {
}
