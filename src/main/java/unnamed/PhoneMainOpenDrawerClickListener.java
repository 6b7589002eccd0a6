/*
 * Click handler that records each click through the shared aspect and then slides the navigation
 * drawer open from the layout's start edge.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class PhoneMainOpenDrawerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public PhoneMainOpenDrawerClickListener(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        // The signature names onClick with one View parameter and a void return; it is built once
        // and every instance shares it.
        Factory factory = new Factory("PhoneMainActivity.java", PhoneMainOpenDrawerClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.oneconnect.PhoneMainActivity$5", "android.view.View", "v", "", "void"), 577);
    }

    @Override
    public void onClick(View view) {
        // Logging comes before opening the drawer, so the click is recorded even if opening
        // throws.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(jp);
        // 8388611 = Gravity.START
        PhoneMainActivity.getDrawerLayout().openDrawer(8388611);
    }
}
