/*
 * Confirm button of the time picker dialog. It copies the hourPicker and minutePicker values into
 * the fragment's start or end fields, chosen by the position given at construction, writes them as
 * two-digit text, and then calls checkTimeRange. Position 0 selects the start time and 1 the end
 * time, matching the indexes the start and end click listeners pass to showTimePicker.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.content.DialogInterface;
import android.util.Log;

// confirm button listener of time picker
	class ScheduleCreatingTimeOkListener implements DialogInterface.OnClickListener {
		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;
		/**
		 * Fixed for each instance; any value other than 0 or 1 matches no case, so onClick only
		 * logs.
		 */
		final int position;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingTimeOkListener(ScheduleCreatingFragment fragment, int position) {
			this.fragment = fragment;
			this.position = position;			
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingTimeOkListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleCreatingFragment$17", "android.content.DialogInterface:int", "dialog:which", "", "void"), 594);
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {			
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, dialog, Conversions.intObject(which));
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			// The dialog and which arguments are not examined; only position decides which fields
			// are written.
			switch (this.position) {
			case 0: //which time picker called the dialog
				fragment.startHour = fragment.hourPicker.getValue();
				// The minute picker value is multiplied by 30; for example, value 1 gives
				// startMinute 30 and value 0 gives 0.
				fragment.startMinute = fragment.minutePicker.getValue() * 30;
				Log.d(ScheduleCreatingFragment.TAG, "case 0");				
				Log.d(ScheduleCreatingFragment.TAG, "mStartTimePickerHour = " + fragment.startHour);
				Log.d(ScheduleCreatingFragment.TAG, "mStartTimePickerMinute = " + fragment.startMinute);
				Log.d(ScheduleCreatingFragment.TAG, "mEndTimePickerHour = " + fragment.endHour);
				Log.d(ScheduleCreatingFragment.TAG, "mEndTimePickerMinute = " + fragment.endMinute);
					
				// Single-digit hours get a leading zero; for example, 7 becomes "07" and 13 stays
				// "13".
				if (fragment.startHour < 10) {
					fragment.startHourText.setText("0" + String.valueOf(fragment.startHour));
				}
				else {
					fragment.startHourText.setText(String.valueOf(fragment.startHour));
				}
				
				// Same padding for minutes; for example, 0 is written as "00" and 30 as "30".
				if (fragment.startMinute < 10) {
					fragment.startMinuteText.setText("0" + String.valueOf(fragment.startMinute));
				}
				else {
					fragment.startMinuteText.setText(String.valueOf(fragment.startMinute));
				}			
				// Called after the new values and their text are stored, so checkTimeRange sees
				// the updated start time.
				fragment.checkTimeRange();				
				break;
			case 1:
				fragment.endHour = fragment.hourPicker.getValue();
				// Uses the same ×30 scaling as the start minute.
				fragment.endMinute = fragment.minutePicker.getValue() * 30;	
				Log.d(ScheduleCreatingFragment.TAG, "case 1");
				Log.d(ScheduleCreatingFragment.TAG, "mStartTimePickerHour = " + fragment.startHour);
				Log.d(ScheduleCreatingFragment.TAG, "mStartTimePickerMinute = " + fragment.startMinute);
				Log.d(ScheduleCreatingFragment.TAG, "mEndTimePickerHour = " + fragment.endHour);
				Log.d(ScheduleCreatingFragment.TAG, "mEndTimePickerMinute = " + fragment.endMinute);		
					
				if (fragment.endHour < 10) {
					fragment.endHourText.setText("0" + String.valueOf(fragment.endHour));
				}
				else {
					fragment.endHourText.setText(String.valueOf(fragment.endHour));
				}
				
				if (fragment.endMinute < 10) {
					fragment.endMinuteText.setText("0" + String.valueOf(fragment.endMinute));
				}
				else {
					fragment.endMinuteText.setText(String.valueOf(fragment.endMinute));
				}							
				// Same order as case 0: the end fields are set first, then the range is checked.
				fragment.checkTimeRange();				
				break;
			}
		}

		
	}
