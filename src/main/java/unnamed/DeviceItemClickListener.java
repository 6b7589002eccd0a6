/*
 * Reacts to a tap on a device tile of a pager page. A static initializer builds one AspectJ static
 * join point when the class loads. Each onClick wraps it into a join point, passes that to the
 * logging aspect, then forwards the device at the stored index to the adapter's callback.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.android.jni.model.EndDeviceProfile;

import java.util.List;

class DeviceItemClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPointStaticPart = null;
	final DeviceItemsAdapter adapter;
	final List devices;
	final int position;

	static {
		initJoinPoints();
	}
	
	DeviceItemClickListener(DeviceItemsAdapter adapter, List devices, int position){
		this.adapter = adapter;
		this.devices = devices;
		this.position = position;
	}

	// join point describing the onClick execution, handed to the aspect on every click
	private static void initJoinPoints() {
		Factory factory = new Factory("DeviceItemsAdapter.java",
				DeviceItemClickListener.class);

		joinPointStaticPart = factory.makeSJP("method-execution", 
				factory.makeMethodSig("1","onClick", "com.telvetor.adapter.DeviceItemsAdapter$1", "android.view.View", "v", "", "void"), 391);
	}
	
	@Override
	public void onClick(View v) {
		// A new join point is made per click, with this listener as both this and target and the
		// clicked view as the argument.
		JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart,
		          this, this, v);

		AspectHelper aspectOf = AspectHelper.getAspect();
		aspectOf.logMethodCall(joinPoint);
		// While AppGlobals.scanning is set, the click is logged but ignored. Otherwise the profile
		// at position in the captured page list, that index and the adapter's full device list go
		// to actionHandler.
		if(AppGlobals.scanning) return; else adapter.actionHandler.onDeviceListChanged((EndDeviceProfile)devices.get(position), position, adapter.deviceList);				
	}
	
}
