/*
 * Receives the error code that ErrorNotifier passes on when it is negative.
 */
package unnamed;

public interface GatewayEventListener {
	public void onError(int errorCode);
}
