/*
 * Button handler for the no-Wi-Fi dialog: after logging the click, it dismisses the dialog,
 * empties the fragment's deviceItems and opens the system Wi-Fi settings screen.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.content.Intent;
import android.view.View;

class WifiSettingsClickListener implements View.OnClickListener {

  final DeviceListFragment fragment;

  WifiSettingsClickListener(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPoint.StaticPart joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("DeviceListFragment.java", WifiSettingsClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.DeviceListFragment$5", "android.view.View", "v", "", "void"), 624);
  }

  @Override
  public void onClick(View view) {
    JoinPoint confJoinPoint = Factory.makeJP(joinPoint, this, this, view);
    AspectHelper.getAspect().logMethodCall(confJoinPoint);
    fragment.dialog.dismiss();
    fragment.deviceItems.clear();
    // This action opens the system Wi-Fi settings; when the user comes back, the fragment's
    // onResume checks Wi-Fi again.
    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
    fragment.startActivity(intent);
  }
}
