// Stand-in for the engine's platform view: only its handle i.
package io.flutter.plugin.platform;

public class c_2 {
    public Object i;
}
