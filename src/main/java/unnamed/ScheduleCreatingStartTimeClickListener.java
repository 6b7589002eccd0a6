/*
 * Opens the fragment's time picker for the start time when the view is clicked, after the click is
 * logged through the aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

// start time-picker 
	class ScheduleCreatingStartTimeClickListener implements View.OnClickListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingStartTimeClickListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingStartTimeClickListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$6", "android.view.View", "v", "", "void"), 351);
		}
		
		@Override
		public void onClick(View v) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// Index 0 matches case 0 of ScheduleCreatingTimeOkListener, which stores the picker
			// values in startHour and startMinute and writes the start time text.
			fragment.showTimePicker(0);		
		}
	}
