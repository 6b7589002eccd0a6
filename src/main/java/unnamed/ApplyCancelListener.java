package unnamed;

import android.view.View;

class ApplyCancelListener implements View.OnClickListener {
    private static civ staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    ApplyCancelListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        cjf factory = new cjf("MyHomeNetworkFragment.java", ApplyCancelListener.class);
        staticPart = factory.a("method-execution", factory.a("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$8", "android.view.View", "v", "", "void"), 1439);
    }

    @Override
    public void onClick(View v) {
        ciu jp_ = cjf.a(staticPart, this, this, v);
        Aspect.getAspect().advise(jp_);

        fragment.applyDialog.dismiss();
        // With isNetworkAvailable false, the next refresh shows the apply dialog again if any
        // devices are still selected.
        AppConfig.isNetworkAvailable = false;
        // The same 2201 test in DeviceRefreshTask decides how devices get selected. Here it picks
        // the check task over saving locally.
        if (AppConfig.featureInfo.getNewDeviceChecked() == 2201) {
            new NewDeviceCheckTask(fragment).execute();
        } else {
            fragment.saveUnauthorizedDevices();
        }
    }
}
