/*
 * Answers a dialog button press for GuestWifiInfoFragment by only building an AspectJ join point
 * from the dialog and the boxed button index and passing it to the aspect's logMethodCall. The
 * static block builds the join point's static part once, at class initialization.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final GuestWifiInfoFragment fragment;
    
    DialogDismissListener(GuestWifiInfoFragment gwif) {
    	fragment = gwif;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
		JoinPoint jPont = Factory.makeJP(onClickJoinPoint, this, this, dialog, Conversions.intObject(which));
		AspectHelper.getAspect().logMethodCall(jPont);
    }
    
    /**
     * Declared above the static block, so its null initializer runs first and the assignment in
     * initJoinPoints is the one that stays.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
      initJoinPoints();
    }

    private static void initJoinPoints() {
      Factory localJoinPointFactory =
        new Factory("GuestWifiInfoFragment.java", DialogDismissListener.class);
      onClickJoinPoint =
        localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick",
          "com.telvetor.fragment.GuestWifiInfoFragment$9", "android.content.DialogInterface:int", "dialog:which", "",
          "void"), 381);
    }
}
