package unnamed;

import android.view.View;

class ApplyDialogOkListener implements View.OnClickListener {
  final MyHomeNetworkFragment fragment;
  private static JoinPointSignature clickJoinPoint = null;

  static {
    ApplyDialogOkListener.initJoinPoint();
  }

  ApplyDialogOkListener(MyHomeNetworkFragment fragment) {
    this.fragment = fragment;
  }

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("MyHomeNetworkFragment.java", ApplyDialogOkListener.class);
    clickJoinPoint = factory.createJoinPointSignature("method-execution", factory.createMethodSignature("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$10", "android.view.View", "v", "", "void"), 1467);
  }

  /**
   * Records the click, closes the dialog, clears the network flag and starts the apply task. The
   * device-checked task also starts only for the listed feature value.
   */
  public void onClick(View view) {
    TrackingAspect.getAspect().trackClick(JoinPointFactory.createJoinPoint(clickJoinPoint, this, this, view));
    this.fragment.applyDialog.dismiss();
    AppGlobals.isNetworkAvailable = false;
    new SetWifiApplyTask(this.fragment).execute(new Boolean[0]);
    if (AppGlobals.featureInfo.getNewDeviceChecked() == 2201) {
      new SetNewDeviceCheckedTask(this.fragment).execute(new Boolean[0]);
    }
  }
}
