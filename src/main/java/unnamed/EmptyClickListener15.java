package unnamed;

import android.view.View;

class EmptyClickListener15 implements View.OnClickListener {

		/**
		 * Built once in the static initializer and reused by every onClick.
		 */
		private static JoinPointStaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		EmptyClickListener15(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			JoinPointFactory localJoinPointFactory = new JoinPointFactory("ScheduleCreatingFragment.java", EmptyClickListener15.class);
			joinPoint = localJoinPointFactory.makeStaticPart("method-execution", localJoinPointFactory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$15", "android.view.View", "v", "", "void"), 495);
		}
		
		@Override
		public void onClick(View v) {
			// The click is only reported to the aspect; no fragment state changes.
			JoinPoint localJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);
			AspectFactory.getAspect().beforeMethodExecution(localJoinPoint);
		}
	}
