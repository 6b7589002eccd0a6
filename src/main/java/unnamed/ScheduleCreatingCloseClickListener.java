/*
 * Handles the close button of ScheduleCreatingFragment. It re-applies immersive mode and hands the
 * fragment's deviceProfile, devicePosition and deviceList back through its callback's
 * onDeviceListChanged.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

// submit new schedule
	class ScheduleCreatingCloseClickListener implements View.OnClickListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingCloseClickListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingCloseClickListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$22", "android.view.View", "v", "", "void"), 835);
		}
		
		@Override
		public void onClick(View v) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// While AppGlobals.scanning is set, the click is dropped with no effect besides
			// logging, so it has to be repeated once scanning is off.
			if (!AppGlobals.scanning) {
				AppGlobals.applyImmersiveMode();
				fragment.callback.onDeviceListChanged(fragment.deviceProfile, fragment.devicePosition, fragment.deviceList);
			}
		}
	}
