package unnamed;

import android.view.View;

import com.telvetor.android.jni.model.EndDeviceProfile;

import java.util.List;

/**
 * Click handler for a device slot's background. Every click is first handed to the aspect, then
 * forwarded to the adapter's callback.
 */
class DeviceItemClickListener implements View.OnClickListener {

	private static JoinPointStaticPart joinPointStaticPart = null;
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
		JoinPointFactory factory = new JoinPointFactory("DeviceItemsAdapter.java",
				DeviceItemClickListener.class);

		joinPointStaticPart = factory.makeStaticPart("method-execution", 
				factory.makeMethodSignature("1","onClick", "com.telvetor.adapter.DeviceItemsAdapter$1", "android.view.View", "v", "", "void"), 391);
	}
	
	@Override
	public void onClick(View v) {
		MethodJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointStaticPart,
		          this, this, v);

		Aspect aspectOf = Aspect.getAspect();
		aspectOf.handleJoinPoint(joinPoint);
		// While scanning, the click is dropped after the aspect has seen it. Otherwise the
		// callback gets the captured device, its slot index and the adapter's full device list.
		if(AppGlobals.scanning) return; else adapter.actionHandler.onDeviceListChanged((EndDeviceProfile)devices.get(position), position, adapter.deviceList);				
	}
	
}
