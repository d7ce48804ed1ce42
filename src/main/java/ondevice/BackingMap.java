/*
 * Plain HashMap from keys to values, shared by a multimap and its key view.
 */
package ondevice;

import java.util.HashMap;

public class BackingMap extends HashMap<Object, Object> {
}
