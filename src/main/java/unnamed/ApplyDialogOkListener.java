/*
 * Handles the confirm button of the apply dialog that MyHomeNetworkFragment.showApplyDialog
 * builds. It reports the click to the tracking aspect, closes the dialog and clears
 * AppGlobals.isNetworkAvailable, which showApplyDialog had set true. It then starts
 * SetWifiApplyTask for the fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class ApplyDialogOkListener implements View.OnClickListener {
  final MyHomeNetworkFragment fragment;
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    ApplyDialogOkListener.initJoinPoint();
  }

  ApplyDialogOkListener(MyHomeNetworkFragment fragment) {
    this.fragment = fragment;
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("MyHomeNetworkFragment.java", ApplyDialogOkListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$10", "android.view.View", "v", "", "void"), 1467);
  }

  public void onClick(View view) {
    AspectHelper.getAspect().logMethodCall(Factory.makeJP(clickJoinPoint, this, this, view));
    this.fragment.applyDialog.dismiss();
    AppGlobals.isNetworkAvailable = false;
    new SetWifiApplyTask(this.fragment).execute(new Boolean[0]);
    // SetNewDeviceCheckedTask also runs, but only when getNewDeviceChecked returns 2201.
    if (AppGlobals.featureInfo.getNewDeviceChecked() == 2201) {
      new SetNewDeviceCheckedTask(this.fragment).execute(new Boolean[0]);
    }
  }
}
