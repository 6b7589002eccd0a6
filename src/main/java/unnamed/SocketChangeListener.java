package unnamed;

/**
 * Marks a listener for socket changes. SocketListenerRegistry only stores the listeners it is
 * given until they are removed; nothing is called on them.
 */
public interface SocketChangeListener {
}
