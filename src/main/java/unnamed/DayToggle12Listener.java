/*
 * Toggles the Thursday circle of ScheduleCreatingFragment on each click and keeps selectedDayCount
 * in step with it. The view's tag holds 1 when the day is selected and 0 when it is not; the
 * background, tag, text color and count change together. updateRepeatText runs after every click,
 * whether or not the state changed.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

// add button listener for thursday
class DayToggle12Listener implements View.OnClickListener {

		/**
		 * Filled in by the static block below, which must stay after this declaration: Java runs
		 * static initializers in textual order, so putting the block first would let this null
		 * assignment overwrite the value.
		 */
		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		DayToggle12Listener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", DayToggle12Listener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$12", "android.view.View", "v", "", "void"), 440);
		}
		
		@Override
		public void onClick(View v) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// A selected day is cleared only while another day is still selected. For example, if
			// Thursday is the only day (count 1), neither branch runs, so the last selected day
			// cannot be cleared here.
			if (fragment.thuSelection.getTag().equals(1) && fragment.selectedDayCount > 1) {
				fragment.thuSelection.setBackgroundResource(R.drawable.circle_unselected);
				fragment.thuSelection.setTag(0);
				fragment.thuSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
				fragment.selectedDayCount -= 1;						
			}
			else if (fragment.thuSelection.getTag().equals(0)) {
				fragment.thuSelection.setBackgroundResource(R.drawable.circle_selected);
				fragment.thuSelection.setTag(1);
				fragment.thuSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
				fragment.selectedDayCount += 1;
			}
			fragment.updateRepeatText();
		}
	}
