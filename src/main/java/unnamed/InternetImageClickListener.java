package unnamed;

import android.view.View;

class InternetImageClickListener implements View.OnClickListener {
  final MyHomeNetworkFragment fragment;
  private static JoinPointSignature clickJoinPoint = null;

  static {
    InternetImageClickListener.initJoinPoint();
  }

  InternetImageClickListener(MyHomeNetworkFragment fragment) {
    this.fragment = fragment;
  }

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("MyHomeNetworkFragment.java", InternetImageClickListener.class);
    clickJoinPoint = factory.createJoinPointSignature("method-execution", factory.createMethodSignature("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$1", "android.view.View", "v", "", "void"), 223);
  }

  /**
   * Only reports the click to the tracking aspect. There is no other action on tapping the
   * internet image.
   */
  public void onClick(View view) {
    JoinPoint jp = JoinPointFactory.createJoinPoint(clickJoinPoint, this, this, view);
    TrackingAspect.getAspect().trackClick(jp);
  }
}
