/*
 * Keeps the enable switch's background drawable in step with its checked state each time the
 * switch is clicked.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

// switch listener, matches the background to the checked state
	class ScheduleCreatingSwitchClickListener implements View.OnClickListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingSwitchClickListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingSwitchClickListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$5", "android.view.View", "v", "", "void"), 339);
		}
		
		@Override
		public void onClick(View v) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// The checked state is read when onClick runs, so the drawable follows whatever state
			// the switch holds at that moment: switch_on when checked, switch_off otherwise.
			if (fragment.enableSwitch.isChecked()) {
				fragment.enableSwitch.setBackgroundResource(R.drawable.switch_on);
			}
			else {
				fragment.enableSwitch.setBackgroundResource(R.drawable.switch_off);
			}
		}
	}
