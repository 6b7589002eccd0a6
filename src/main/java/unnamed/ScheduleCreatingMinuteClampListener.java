package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.widget.NumberPicker;

// minute picker listener
	class ScheduleCreatingMinuteClampListener implements NumberPicker.OnValueChangeListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingMinuteClampListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingMinuteClampListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onValueChange", "com.telvetor.fragment.ScheduleCreatingFragment$19", "android.widget.NumberPicker:int:int", "picker:oldVal:newVal", "", "void"), 673);
		}
		
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The old and new values are boxed into one argument array for the join point.
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{picker, Conversions.intObject(oldVal), Conversions.intObject(newVal)});
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// When this (minute) picker moves to 1 (30) while the hour picker shows 24, the minute
			// picker is reset to 0, so no time goes past 24:00. Every other change is left alone.
			if (newVal == 1 && fragment.hourPicker.getValue() == 24) {
				fragment.minutePicker.setValue(0);
			}							
		}
	}
