/*
 * Click handler that logs the click through the shared aspect and then dismisses the fragment's
 * dialog; unlike DismissAndSendClickListener, it sends no message to the handler.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    DismissDialogClickListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcut() {
        Factory maker = new Factory("GatewayInfoFragment.java", DismissDialogClickListener.class);
        // The signature describes onClick(View v) returning void, so each JoinPoint made per click
        // carries the clicked view as its only argument.
        pointcut = maker.makeSJP("method-execution", maker.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewayInfoFragment$4", "android.view.View", "v", "", "void"), 294);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(pointcut, this, this, v);
        AspectHelper.getAspect().logMethodCall(thisJoinPoint);
        this.fragment.dialog.dismiss();
    }
}
