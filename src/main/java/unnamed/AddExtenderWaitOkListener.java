/*
 * Handles the OK button of the disconnect dialog that showDisconnectDialog builds: the click is
 * logged as a join point, the dialog is closed and the navigator switches to the device list
 * fragment.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class AddExtenderWaitOkListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickSite = null;

    final AddExtenderWaitFragment fragment; // inner class to outer class

    static {
        initJoinPoints();
    }

    AddExtenderWaitOkListener(AddExtenderWaitFragment frag){
        fragment = frag;
    }

    // Registers the traced join point of onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("AddExtenderWaitFragment.java", AddExtenderWaitOkListener.class);
        onClickSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.AddExtenderWaitFragment$5", "android.view.View", "v", "",
                "void"), 363);
    }

    @Override
    public void onClick(View v){
        JoinPoint joinPoint = Factory.makeJP(onClickSite, this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint);
        // fragment.dialog is read at click time, so it sees the dialog assigned after this
        // listener was created in showDisconnectDialog.
        fragment.dialog.dismiss();
        fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
    }
}
