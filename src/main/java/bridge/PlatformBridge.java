/*
 * Holds the BinaryChannel that messages to the engine go through.
 */
package bridge;

import channels.BinaryChannel;

public class PlatformBridge {
    public final BinaryChannel channel;

    public PlatformBridge(BinaryChannel channel) {
        this.channel = channel;
    }
}
