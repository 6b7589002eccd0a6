/*
 * Handles the OK button of the invalid time dialog. It disables and greys out the save menu item,
 * sets the fragment's timeInvalid flag, dismisses the dialog and re-applies immersive mode.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

// invalid time reminder
	class ScheduleCreatingInvalidTimeOkListener implements View.OnClickListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingInvalidTimeOkListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingInvalidTimeOkListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$21", "android.view.View", "v", "", "void"), 701);
		}
		
		@Override
		public void onClick(View v) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// saveMenuItem can be null, so the item is disabled only when it exists. The
			// timeInvalid flag and the dismiss below run either way.
			if (fragment.saveMenuItem != null) {
				fragment.saveMenuItem.setEnabled(false);
				fragment.saveMenuItem.setIcon(R.drawable.icon_done_disable);
			}
			fragment.timeInvalid = true;
			fragment.invalidTimeDialog.dismiss();
			AppGlobals.applyImmersiveMode();			
		}
	}
