package unnamed;

import android.view.View;

class NoInternetOkListener implements View.OnClickListener {
    private static civ staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    NoInternetOkListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        cjf factory = new cjf("MyHomeNetworkFragment.java", NoInternetOkListener.class);
        staticPart = factory.a("method-execution", factory.a("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$7", "android.view.View", "v", "", "void"), 1181);
    }

    @Override
    public void onClick(View v) {
        ciu jp_ = cjf.a(staticPart, this, this, v);
        Aspect.getAspect().advise(jp_);

        // alertPending is cleared and the dialog dismissed before both polls restart, so the
        // dialog is closed before any poll task begins.
        fragment.alertPending = false;
        fragment.noInternetDialog.dismiss();
        fragment.startWanPolling();
        fragment.startDevicePolling();
    }
}
