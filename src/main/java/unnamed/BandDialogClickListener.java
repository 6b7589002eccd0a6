package unnamed;

import android.view.View;

class BandDialogClickListener implements View.OnClickListener {
    final WiFiStrengthFragment fragment;
    private static JoinPointSignature joinPoint = null;

    BandDialogClickListener(WiFiStrengthFragment fragment1) {
        this.fragment = fragment1;
    }

    /**
     * The aspect hook runs first. dialogAllowed starts false, so taps do nothing until it is set.
     */
    public void onClick(View view) {
        JoinPoint joinPoint2 = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        Aspect.getAspect().after(joinPoint2);
        // 显示 band 选择 dialog
        if (this.fragment.dialogAllowed) {
            this.fragment.showBandDialog();
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("WiFiStrengthFragment.java", BandDialogClickListener.class);
        // The "$2" class string must stay unchanged so hooks match this listener.
        joinPoint = factory.makeStaticPart("method-execution", factory.makeSignature("1", "onClick", "com.telvetor.fragment.WiFiStrengthFragment$2", "android.view.View", "v", "", "void"), 275);
    }
}
