/*
 * Cancel button of the time picker dialog; its onClick only logs the click through the aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.content.DialogInterface;

// cancel button listener
	class ScheduleCreatingTimeCancelListener implements DialogInterface.OnClickListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingTimeCancelListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingTimeCancelListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$18", "android.content.DialogInterface:int", "dialog:which", "", "void"), 646);
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {			// time picker cancel button	
			// No picker value is copied here, so the fragment's start and end hours and minutes
			// keep their values from the last confirm, and checkTimeRange is not called.
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, dialog, Conversions.intObject(which));
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
		}
	}
