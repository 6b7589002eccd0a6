package unnamed;

import android.widget.NumberPicker;

// hour picker listener
	class StartHourPickerListener19 implements NumberPicker.OnValueChangeListener {

		private static JoinPointStaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		StartHourPickerListener19(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			JoinPointFactory localJoinPointFactory = new JoinPointFactory("ScheduleCreatingFragment.java", StartHourPickerListener19.class);
			joinPoint = localJoinPointFactory.makeStaticPart("method-execution", localJoinPointFactory.makeMethodSignature("1", "onValueChange", "com.telvetor.fragment.ScheduleCreatingFragment$19", "android.widget.NumberPicker:int:int", "picker:oldVal:newVal", "", "void"), 673);
		}
		
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The old and new values are boxed into one argument array for the join point.
			JoinPoint localJoinPoint = JoinPointFactory.makeJoinPointArgs(joinPoint, this, this, new Object[]{picker, ArgumentBoxer.boxInt(oldVal), ArgumentBoxer.boxInt(newVal)});
			AspectFactory.getAspect().beforeMethodExecution(localJoinPoint);
			// When this picker moves to 1 while the minute picker shows 24, the minute picker is
			// reset to 0. Every other change is left alone.
			if (newVal == 1 && fragment.minutePicker.getValue() == 24) {
				fragment.minutePicker.setValue(0);
			}							
		}
	}
