package unnamed;

import android.view.Gravity;
import android.view.View;

class RebootClickListener implements View.OnClickListener
{

    private static JoinPointSignature joinPoint = null;

    private static void initJoinPoints()
    {
        JoinPointFactory factory = new JoinPointFactory("DiagnosticFragment.java",
                RebootClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution",
                factory.makeSignature("1", "onClick", "com.telvetor.fragment.DiagnosticFragment$6", "android.view.View", "v", "", "void"),
                699);
    }

    static
    {
        initJoinPoints();
    }

    final DiagnosticFragment fragment;

    RebootClickListener(DiagnosticFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint thisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this,
                v);

        // The aspect runs before the body, as in the other listeners.
        AspectManager.getAspect().around(thisJoinPoint);
        // The click's only effect is this drawerLayout call with Gravity.START.
        fragment.drawerLayout.e(Gravity.START);
    }

}
