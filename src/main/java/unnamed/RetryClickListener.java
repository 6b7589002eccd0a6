/*
 * Button handler for the login-limit dialog: it logs the click, closes the dialog held in the
 * fragment's dialog field and starts a new gateway search.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class RetryClickListener implements View.OnClickListener {

  final DeviceListFragment fragment;

  RetryClickListener(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPoint.StaticPart joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("DeviceListFragment.java", RetryClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.DeviceListFragment$6", "android.view.View", "v", "", "void"), 649);
  }

  @Override
  public void onClick(View view) {
    JoinPoint confJoinPoint = Factory.makeJP(joinPoint, this, this, view);
    AspectHelper.getAspect().logMethodCall(confJoinPoint);
    fragment.dialog.dismiss();
    // A new task is created because an AsyncTask instance can execute only once.
    fragment.scanTask = new GatewaySearchTask(fragment);
    fragment.scanTask.execute(new String[0]);
  }

}
