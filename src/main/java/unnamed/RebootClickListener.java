/*
 * Click listener for DiagnosticFragment that logs each click as a join point and then opens the
 * fragment's drawer from the start edge.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.Gravity;
import android.view.View;

class RebootClickListener implements View.OnClickListener
{

    /**
     * Built once when the class loads; onClick combines it with the clicked view.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints()
    {
        Factory factory = new Factory("DiagnosticFragment.java",
                RebootClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.DiagnosticFragment$6", "android.view.View", "v", "", "void"),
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
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this,
                v);

        AspectHelper.getAspect().logMethodCall(thisJoinPoint);
        // Gravity.START follows layout direction, so in right-to-left layouts the drawer opens
        // from the right.
        fragment.drawerLayout.openDrawer(Gravity.START);
    }

}
