package unnamed;

import android.widget.NumberPicker;

// hour picker listener
	class EndHourPickerListener20 implements NumberPicker.OnValueChangeListener {

		private static JoinPointStaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		EndHourPickerListener20(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			JoinPointFactory localJoinPointFactory = new JoinPointFactory("ScheduleCreatingFragment.java", EndHourPickerListener20.class);
			joinPoint = localJoinPointFactory.makeStaticPart("method-execution", localJoinPointFactory.makeMethodSignature("1", "onValueChange", "com.telvetor.fragment.ScheduleCreatingFragment$20", "android.widget.NumberPicker:int:int", "picker:oldVal:newVal", "", "void"), 680);
		}
		
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The old and new values are boxed into one argument array for the join point.
			JoinPoint localJoinPoint = JoinPointFactory.makeJoinPointArgs(joinPoint, this, this, new Object[]{picker, ArgumentBoxer.boxInt(oldVal), ArgumentBoxer.boxInt(newVal)});
			AspectFactory.getAspect().beforeMethodExecution(localJoinPoint);
			// When this picker moves to 24 while the hour picker shows 1, the hour picker is reset
			// to 0. Other changes are left alone.
			if (newVal == 24 && fragment.hourPicker.getValue() == 1) {
				fragment.hourPicker.setValue(0);
			}							
		}
	}
