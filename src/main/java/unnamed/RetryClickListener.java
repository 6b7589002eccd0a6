package unnamed;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

  final DeviceListFragment fragment;

  RetryClickListener(DeviceListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  private static JoinPointSignature joinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("DeviceListFragment.java", RetryClickListener.class);
    joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.DeviceListFragment$6", "android.view.View", "v", "", "void"), 649);
  }

  @Override
  public void onClick(View view) {
    JoinPoint confJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
    AspectHolder.getAspect().beforeClick(confJoinPoint);
    // Dismisses the login limit dialog and starts a fresh scan. retryCount is kept, so automatic
    // retries continue from its current value.
    fragment.dialog.dismiss();
    fragment.scanTask = new GatewaySearchTask(fragment);
    fragment.scanTask.execute(new String[0]);
  }

}
