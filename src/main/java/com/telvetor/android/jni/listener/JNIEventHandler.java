/*
 * Fans an error code out to registered listeners. eventFromJNI stores the code in errorCode and
 * hands it to the shared instance's receivedNotify. That method starts one new thread per
 * listener, each running an ErrorNotifier built from this handler, the listener and the code.
 */
package com.telvetor.android.jni.listener;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.GatewayEventListener;
import unnamed.ErrorNotifier;

public class JNIEventHandler {

	private static JNIEventHandler inst = null;
	private ArrayList listeners = new ArrayList();
	/**
	 * Holds only the most recent code, because each event overwrites it.
	 */
	public int errorCode;

	public static JNIEventHandler getJNIEventHandler() {
		if (inst == null) {
			inst = new JNIEventHandler();
		}
		return inst;
	}

	/**
	 * Duplicates are allowed, so a listener added twice gets two threads per event, and
	 * removeListener drops only one copy.
	 */
	public void addListener(GatewayEventListener listener) {
		listeners.add(listener);
	}

	public void eventFromJNI(int errorCode) {
		Log.d("JNIEventHandler", "Receive Error Code = " + errorCode);
		this.errorCode = errorCode;
		JNIEventHandler.getJNIEventHandler().receivedNotify(this.errorCode);
	}

	public void receivedNotify(int errorCode) {
		if (listeners.size() > 0) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				GatewayEventListener errCallback = (GatewayEventListener) iter.next();
				ErrorNotifier notifier = new ErrorNotifier(this, errCallback,
						errorCode);
				// Each thread starts independently, so listeners may run in any order and
				// alongside the caller.
				new Thread(notifier).start();
			}
		}
	}

	public void removeListener(GatewayEventListener listener) {
		listeners.remove(listener);
	}

}
