/*
 * Click handler for a button in GatewayInfoFragment. It logs the click as a join point through the
 * shared aspect, closes the fragment's dialog, and then posts a new message with what set to 0 to
 * the fragment's handler.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.os.Message;
import android.view.View;

class DismissAndSendClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut;
    final GatewayInfoFragment fragment;

    static {
        initPointcut();
    }

    DismissAndSendClickListener(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds the static join point template once, when the class loads; every click reuses it to
     * make a fresh JoinPoint.
     */
    private static void initPointcut() {
        Factory maker = new Factory("GatewayInfoFragment.java", DismissAndSendClickListener.class);
        pointcut = maker.makeSJP("method-execution", maker.makeMethodSig("1", "onClick", "com.telvetor.fragment.GatewayInfoFragment$5", "android.view.View", "v", "", "void"), 301);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(pointcut, this, this, v);
        AspectHelper.getAspect().logMethodCall(thisJoinPoint);
        // The dismiss comes first, so the dialog is already closing when the handler later takes
        // the queued message.
        this.fragment.dialog.dismiss();
        Message message = new Message();
        message.what = 0;
        this.fragment.handler.sendMessage(message);
    }
}
