/*
 * Handles the save item of the toolbar menu. Unless a scan is running, it starts AddScheduleTask
 * for the fragment when the name has at least one character; otherwise it marks the name invalid
 * with the length-required message.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.telvetor.multy.oneconnect.R;

// save changes to schedule
	class ScheduleCreatingSaveMenuListener implements Toolbar.OnMenuItemClickListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingSaveMenuListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingSaveMenuListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onMenuItemClick", "com.telvetor.fragment.ScheduleCreatingFragment$23", "android.view.MenuItem", "item", "", "boolean"), 847);
		}
		
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, item);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			Log.d(ScheduleCreatingFragment.TAG, "menu item click");
			
			// While AppGlobals.scanning is set, only the log line above runs and nothing is saved.
			if (!AppGlobals.scanning) {
				// For example, an empty name (length 0) takes the else branch and creates no task,
				// while a one-letter name is enough to save.
				if (fragment.nameEditor.getText().toString().length() >= 1) {
					AppGlobals.applyImmersiveMode();	
					new AddScheduleTask(fragment).execute(new String[0]);
				}
				else {
					fragment.setNameValidity(false, fragment.activity.getResources().getString(R.string.edittext_length_required_1));
				}
			}
			
			// Returns false on every path, so the menu click is reported as not handled.
			return false;
		}

		
	}
