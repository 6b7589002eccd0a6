package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

/**
 * On every focus change, restyles the name field as valid and shows the counter.
 */
class PureL2FocusChangeListener implements View.OnFocusChangeListener {

    final PureL2DeviceInfoFragment fragment;

    PureL2FocusChangeListener(PureL2DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPointSignature focusJoinPoint;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("PureL2DeviceInfoFragment.java", PureL2FocusChangeListener.class);
        focusJoinPoint = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSignature(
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
        JoinPoint tjp = JoinPointFactory.makeJoinPointWithTwoArgs(focusJoinPoint, this, this, v, ArgBoxer.boxBoolean(hasFocus));
        AspectHolder.getAspect().onListenerJoinPoint(tjp);

        // hasFocus is not checked, so this runs on both gain and loss of focus. It clears any
        // error styling from showNameValidation until the next edit.
        fragment.nameHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
        fragment.nameEdit.setBackgroundResource(R.drawable.shadow_pass);
        fragment.nameHintText.setVisibility(View.VISIBLE);
    }
}
