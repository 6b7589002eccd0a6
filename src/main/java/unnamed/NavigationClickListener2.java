package unnamed;

import android.view.Gravity;
import android.view.View;

/**
 * Click handler that advises the aspect, then calls the drawer with the start edge.
 */
class NavigationClickListener2 implements View.OnClickListener {
    private static civ staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    NavigationClickListener2(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        cjf factory = new cjf("MyHomeNetworkFragment.java", NavigationClickListener2.class);
        staticPart = factory.a("method-execution", factory.a("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$11", "android.view.View", "v", "", "void"), 1495);
    }

    @Override
    public void onClick(View v) {
        ciu jp_ = cjf.a(staticPart, this, this, v);
        // The aspect is advised before any handler work, so it sees every click.
        Aspect.getAspect().advise(jp_);

        fragment.drawerLayout.e(Gravity.START);
    }
}
