// Stand-in for the engine's text input callback: records each run in ran.
package io.flutter.plugin.editing;

import java.util.ArrayList;
import java.util.List;

public class j_2 implements Runnable {
    public static final List<j_2> ran = new ArrayList<>();

    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ran.add(this);
    }
}
