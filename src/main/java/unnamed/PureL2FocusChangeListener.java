/*
 * Runs when the device-name field gains or loses focus. It logs the call through the shared
 * aspect, then resets the field to its normal look: hint in the selected colour, pass background
 * and a visible hint. The same styling applies in both cases, because hasFocus is only passed to
 * the join point.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class PureL2FocusChangeListener implements View.OnFocusChangeListener {

    final PureL2DeviceInfoFragment fragment;

    PureL2FocusChangeListener(PureL2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Built once, in the static initializer; onFocusChange wraps it with the view and the boxed
     * hasFocus value.
     */
    private static JoinPoint.StaticPart focusJoinPoint;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PureL2DeviceInfoFragment.java", PureL2FocusChangeListener.class);
        focusJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onFocusChange",
                        "com.telvetor.fragment.PureL2DeviceInfoFragment$1",
                        "android.view.View:boolean",
                        "v:hasFocus",
                        "",
                        "void"),
                254);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        JoinPoint tjp = Factory.makeJP(focusJoinPoint, this, this, v, Conversions.booleanObject(hasFocus));
        AspectHelper.getAspect().logMethodCall(tjp);

        // Clears any error colouring left by showNameValidation; the next text change validates
        // again.
        fragment.nameHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.nameEdit.setBackgroundResource(R.drawable.shadow_pass);
        fragment.nameHintText.setVisibility(View.VISIBLE);
    }
}
