package unnamed;

import android.view.View;

// start time-picker 
	class SelectionListener6 implements View.OnClickListener {

		private static JoinPointStaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		SelectionListener6(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			JoinPointFactory localJoinPointFactory = new JoinPointFactory("ScheduleCreatingFragment.java", SelectionListener6.class);
			joinPoint = localJoinPointFactory.makeStaticPart("method-execution", localJoinPointFactory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$6", "android.view.View", "v", "", "void"), 351);
		}
		
		@Override
		public void onClick(View v) {
			// The click is reported to the aspect before the picker opens.
			JoinPoint localJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);
			AspectFactory.getAspect().beforeMethodExecution(localJoinPoint);
			// Argument 0 asks for the start-time picker. The end-time button passes 1.
			fragment.showTimePicker(0);		
		}
	}
