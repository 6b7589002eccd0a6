/*
 * Turns the NumberPicker choice in the timer dialog into the hours and minutes pair that
 * SaveGuestWifiTimerTask later reads from fragment.lastStatus and fragment.lastPassword. It then
 * asks the fragment's timerHandler to continue after 200 ms. Each click is also reported to the
 * AspectJ logging aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.widget.NumberPicker;

class TimerSelectListener implements DialogInterface.OnClickListener {
	final NumberPicker picker;
	final GuestWifiInfoFragment fragment;
	
	TimerSelectListener(GuestWifiInfoFragment gwif, NumberPicker np) {
		fragment = gwif;
		picker = np;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Logged first, before the picker is read or any field changes.
		JoinPoint jPont = Factory.makeJP(onClickJoinPoint, this, this, dialog, Conversions.intObject(which));
		AspectHelper.getAspect().logMethodCall(jPont);
		
		StringBuilder sb = new StringBuilder();
		sb.append("select on ");
		sb.append(picker.getValue());
		Log.d(this.fragment.TAG, sb.toString());
		// Index 5 maps to "00"/"00", which SaveGuestWifiTimerTask treats as the case that also enables
		// guest Wi-Fi. Indexes 0 to 4 give 1, 3, 6, 12 and 24 hours. Any other value leaves the
		// previous pair in place.
		switch(picker.getValue()) {
		case 5:
			fragment.lastStatus = "00"; // hours
			fragment.lastPassword = "00"; // minutes
			break;
		case 0:
			fragment.lastStatus = "01"; // hours
			fragment.lastPassword = "00"; // minutes
			break;
		case 1:
			// Padding differs from cases 0 and 4: "3" and "0" are passed on as written, so only
			// the exact "00" pair takes the enable path in the save task.
			fragment.lastStatus = "3"; // hours
			fragment.lastPassword = "0"; // minutes
			break;
		case 2:
			fragment.lastStatus = "6"; // hours
			fragment.lastPassword = "0"; // minutes
			break;
		case 3:
			fragment.lastStatus = "12"; // hours
			fragment.lastPassword = "0"; // minutes
			break;
		case 4:
			fragment.lastStatus = "24"; // hours
			fragment.lastPassword = "00"; // minutes
			break;
		}
		
		Message msg = new Message();
		msg.what = 0;
		// Message 0 is queued for 200 ms later, after both fields already hold the new pair.
		fragment.timerHandler.sendMessageDelayed(msg, 200);
	}
	
	 private static JoinPoint.StaticPart onClickJoinPoint = null;
	  
	  static
	  {
	    initJoinPoints();
	  }
	  
	  private static void initJoinPoints()
	  {
	    Factory localJoinPointFactory = new Factory("GuestWifiInfoFragment.java", TimerSelectListener.class);
	    // Runs once at class initialization; the field above is declared first, so its null
	    // initializer does not overwrite this assignment.
	    onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.telvetor.fragment.GuestWifiInfoFragment$8", "android.content.DialogInterface:int", "dialog:which", "", "void"), 343);
	  }
}
