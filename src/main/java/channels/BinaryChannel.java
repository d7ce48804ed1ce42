package channels;

/** A channel that carries messages to the engine. */
public interface BinaryChannel {
}
