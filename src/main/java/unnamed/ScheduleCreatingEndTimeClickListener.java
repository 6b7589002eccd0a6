/*
 * Opens the fragment's time picker for the end time when the view is clicked, after the click is
 * logged through the aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

// end time-picker
	class ScheduleCreatingEndTimeClickListener implements View.OnClickListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingEndTimeClickListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingEndTimeClickListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$7", "android.view.View", "v", "", "void"), 361);
		}
		
		@Override
		public void onClick(View v) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// Index 1 matches case 1 of ScheduleCreatingTimeOkListener, which stores the picker
			// values in endHour and endMinute and writes the end time text.
			fragment.showTimePicker(1);			
		}
	}
