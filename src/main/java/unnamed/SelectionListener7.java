package unnamed;

import android.view.View;

// end time-picker
	class SelectionListener7 implements View.OnClickListener {

		private static JoinPointStaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		SelectionListener7(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			JoinPointFactory localJoinPointFactory = new JoinPointFactory("ScheduleCreatingFragment.java", SelectionListener7.class);
			joinPoint = localJoinPointFactory.makeStaticPart("method-execution", localJoinPointFactory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$7", "android.view.View", "v", "", "void"), 361);
		}
		
		@Override
		public void onClick(View v) {
			// The click is reported to the aspect before the picker opens.
			JoinPoint localJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);
			AspectFactory.getAspect().beforeMethodExecution(localJoinPoint);
			// Argument 1 asks for the end-time picker. The start-time button passes 0.
			fragment.showTimePicker(1);			
		}
	}
