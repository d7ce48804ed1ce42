/*
 * Pulls the numeric sender out of an app id by splitting it on colons.
 */
package ids;

public final class AppMetadata {
    private AppMetadata() {
    }

    /** The sender in an app id "1:<sender>:android:<hash>", or null when the id holds none. */
    public static String defaultSenderId(String appId) {
        String[] parts = appId.split(":");
        // For example, "1:123:android:ab" yields "123", and "2:123:android:ab" yields null; a null
        // appId throws from split.
        return parts.length > 1 && parts[0].equals("1") && parts[1].matches("\\d+") ? parts[1] : null;
    }
}
