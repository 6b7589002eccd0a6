/*
 * Handles clicks on the Sunday circle of ScheduleCreatingFragment, using its tag as the state (1
 * selected, 0 unselected). Each change updates the background, the text color and selectedDayCount
 * by one. updateRepeatText follows on every click.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

// for sunday
	class DayToggle8Listener implements View.OnClickListener {

		/**
		 * The static block below fills this in; moving that block above this line would let the
		 * null initializer reset it.
		 */
		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		DayToggle8Listener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", DayToggle8Listener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$8", "android.view.View", "v", "", "void"), 368);
		}
		
		@Override
		public void onClick(View v) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// Sunday is cleared only while another day stays selected. At count 1 a tap on a
			// selected Sunday falls through both tests, so the count never drops below 1 here.
			if (fragment.sunSelection.getTag().equals(1) && fragment.selectedDayCount > 1) {
				fragment.sunSelection.setBackgroundResource(R.drawable.circle_unselected);
				fragment.sunSelection.setTag(0);
				fragment.sunSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
				fragment.selectedDayCount -= 1;
			}
			else if (fragment.sunSelection.getTag().equals(0)) {
				fragment.sunSelection.setBackgroundResource(R.drawable.circle_selected);
				fragment.sunSelection.setTag(1);
				fragment.sunSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
				fragment.selectedDayCount += 1;
			}				
			fragment.updateRepeatText();
		}
	}
