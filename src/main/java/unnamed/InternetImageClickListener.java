/*
 * Listens for taps on the internet status image that MyHomeNetworkFragment.onCreateView wires up.
 * A tap only reports the call to the tracking aspect and changes nothing on screen.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class InternetImageClickListener implements View.OnClickListener {
  final MyHomeNetworkFragment fragment;
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    InternetImageClickListener.initJoinPoint();
  }

  InternetImageClickListener(MyHomeNetworkFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Builds the static descriptor once, from the class initializer, so every click reuses it and
   * only the per-call join point is new.
   */
  private static void initJoinPoint() {
    Factory factory = new Factory("MyHomeNetworkFragment.java", InternetImageClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$1", "android.view.View", "v", "", "void"), 223);
  }

  public void onClick(View view) {
    JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);
    AspectHelper.getAspect().logMethodCall(jp);
  }
}
