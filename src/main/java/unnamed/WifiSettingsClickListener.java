package unnamed;

import android.content.Intent;
import android.view.View;

class WifiSettingsClickListener implements View.OnClickListener {

  final DeviceListFragment fragment;

  WifiSettingsClickListener(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPointSignature joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("DeviceListFragment.java", WifiSettingsClickListener.class);
    joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.DeviceListFragment$5", "android.view.View", "v", "", "void"), 624);
  }

  @Override
  public void onClick(View view) {
    JoinPoint confJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
    AspectHolder.getAspect().beforeClick(confJoinPoint);
    // dialog must already hold the dialog from showNoWifiDialog. Old device items are dropped
    // before the system Wi-Fi settings open; onResume rescans if Wi-Fi is on when the user
    // returns.
    fragment.dialog.dismiss();
    fragment.deviceItems.clear();
    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
    fragment.startActivity(intent);
  }
}
