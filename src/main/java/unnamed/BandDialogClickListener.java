/*
 * Opens the band selection dialog of WiFiStrengthFragment when its spinner row is tapped, logging
 * every click through the AspectJ aspect first.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class BandDialogClickListener implements View.OnClickListener {
    final WiFiStrengthFragment fragment;
    /**
     * Set by initJoinPoint in the static block below, which runs after this null initializer
     * because it comes later in the class, so onClick never sees null.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    BandDialogClickListener(WiFiStrengthFragment fragment1) {
        this.fragment = fragment1;
    }

    public void onClick(View view) {
        // Logging runs before the dialogAllowed check, so taps made while the dialog is blocked
        // are still recorded.
        JoinPoint joinPoint2 = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinPoint2);
        // 显示 band 选择 dialog
        if (this.fragment.dialogAllowed) {
            this.fragment.showBandDialog();
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("WiFiStrengthFragment.java", BandDialogClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.WiFiStrengthFragment$2", "android.view.View", "v", "", "void"), 275);
    }
}
