/*
 * Runnable that hands an error code to a GatewayEventListener. The constructor also writes the
 * code into the shared JNIEventHandler. run calls onError only if a callback is set and the
 * handler's field is still negative at that time.
 */
package unnamed;

import com.telvetor.android.jni.listener.JNIEventHandler;

public class ErrorNotifier implements Runnable {
	int errorCode;
	final JNIEventHandler eventHandler;
	GatewayEventListener callback;
	
	public ErrorNotifier(JNIEventHandler eventHandler, GatewayEventListener callback,
			int errorCode) {
		this.eventHandler = eventHandler;
		this.eventHandler.errorCode = errorCode;
		this.errorCode = errorCode;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null && eventHandler.errorCode < 0) {
			callback.onError(this.errorCode);
		}

	}

}
