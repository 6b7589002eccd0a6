package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.widget.NumberPicker;

// hour picker listener
	class ScheduleCreatingHourClampListener implements NumberPicker.OnValueChangeListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingHourClampListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingHourClampListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onValueChange", "com.telvetor.fragment.ScheduleCreatingFragment$20", "android.widget.NumberPicker:int:int", "picker:oldVal:newVal", "", "void"), 680);
		}
		
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The old and new values are boxed into one argument array for the join point.
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{picker, Conversions.intObject(oldVal), Conversions.intObject(newVal)});
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// When this (hour) picker moves to 24 while the minute picker shows 1 (30), the minute
			// picker is reset to 0, so no time goes past 24:00. Other changes are left alone.
			if (newVal == 24 && fragment.minutePicker.getValue() == 1) {
				fragment.minutePicker.setValue(0);
			}							
		}
	}
