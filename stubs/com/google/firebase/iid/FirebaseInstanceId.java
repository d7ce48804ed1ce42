// Stand-in for the instance id service: app id b, auto-init h, tokens kept in memory by sender and scope, no server.
package com.google.firebase.iid;

import java.util.HashMap;
import java.util.Map;

public class FirebaseInstanceId {
    public static class AutoInit {
        public boolean enabled;

        public boolean a() {
            return enabled;
        }
    }

    public final AutoInit h = new AutoInit();
    public final String b;
    public final Map<String, String> tokens = new HashMap<>();
    public int syncs;

    /**
     * The library offers getInstance and no public constructor; this one takes the app id.
     */
    public FirebaseInstanceId(String appId) {
        b = appId;
    }

    /** The token kept for sender and scope, or null. */
    public String e(String sender, String scope) {
        return tokens.get(sender + "|" + scope);
    }

    /** Whether the token needs a refresh: true when there is none. */
    public boolean d(String token) {
        return token == null;
    }

    /** Starts a sync, counted here. */
    public void g() {
        syncs++;
    }
}
