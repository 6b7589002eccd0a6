/*
 * Click listener for ScheduleCreatingFragment whose onClick only builds a join point and passes it
 * to the aspect's logMethodCall.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class ScheduleCreatingNoOpClickListener implements View.OnClickListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingNoOpClickListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingNoOpClickListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$15", "android.view.View", "v", "", "void"), 495);
		}
		
		@Override
		public void onClick(View v) {
			// Android makes a view clickable when it is given a click listener, so the view using
			// this one takes its own clicks, and logging is the only effect.
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
		}
	}
