package unnamed;

import android.view.View;

/**
 * Opens the tip screen. The aspect's after hook is called before the handler body runs.
 */
class SeeTipClickListener implements View.OnClickListener {
    private static JoinPointSignature onClickJoinPoint = null;
    final AddExtenderConnectFragment fragment;

    SeeTipClickListener(AddExtenderConnectFragment fragment) {
        this.fragment = fragment;
    }
    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("AddExtenderConnectFragment.java", SeeTipClickListener.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.telvetor.fragment.AddExtenderConnectFragment$1", "android.view.View", "v", "", "void"), 92);
    }
    static {
        initJoinPoint();
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, view);
        AspectManager.getAspect().after(joinPoint);
        // A click listener already runs on the UI thread, so runOnUiThread runs the runnable at
        // once.
        fragment.activity.runOnUiThread(new OpenTipFragmentRunnable(this));
    }
}
