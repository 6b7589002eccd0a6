package unnamed;

import android.content.DialogInterface;

// cancel button listener
	class DialogCancelListener18 implements DialogInterface.OnClickListener {

		private static JoinPointStaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		DialogCancelListener18(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			JoinPointFactory localJoinPointFactory = new JoinPointFactory("ScheduleCreatingFragment.java", DialogCancelListener18.class);
			joinPoint = localJoinPointFactory.makeStaticPart("method-execution", localJoinPointFactory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$18", "android.content.DialogInterface:int", "dialog:which", "", "void"), 646);
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {			// time picker cancel button	
			// The cancel is only reported to the aspect. No start or end time field is written, so
			// the times held before the picker opened stay in place.
			JoinPoint localJoinPoint = JoinPointFactory.makeJoinPointTwoArgs(joinPoint, this, this, dialog, ArgumentBoxer.boxInt(which));
			AspectFactory.getAspect().beforeMethodExecution(localJoinPoint);
		}
	}
