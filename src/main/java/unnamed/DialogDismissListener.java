package unnamed;

import android.content.DialogInterface;

/**
 * Click handler whose only action is to pass the click to the execution advice.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final GuestWifiInfoFragment fragment;
    
    DialogDismissListener(GuestWifiInfoFragment gwif) {
    	fragment = gwif;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
		JoinPoint jPont = JoinPointFactory.makeJoinPointWithArgs(onClickJoinPoint, this, this, dialog, Conversions.intObject(which));
		ExecutionAspect.aspectOf().adviseDialogClick(jPont);
    }
    
    private static JoinPointSignature onClickJoinPoint = null;

    static {
      initJoinPoints();
    }

    /**
     * Runs once at class load. The signature names GuestWifiInfoFragment$9 and its source file, so
     * the advice reports the click under that name.
     */
    private static void initJoinPoints() {
      JoinPointFactory localJoinPointFactory =
        new JoinPointFactory("GuestWifiInfoFragment.java", DialogDismissListener.class);
      onClickJoinPoint =
        localJoinPointFactory.makeStaticPart("method-execution", localJoinPointFactory.makeSignature("1", "onClick",
          "com.telvetor.fragment.GuestWifiInfoFragment$9", "android.content.DialogInterface:int", "dialog:which", "",
          "void"), 381);
    }
}
