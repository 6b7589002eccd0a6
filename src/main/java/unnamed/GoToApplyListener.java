package unnamed;

import android.view.View;

class GoToApplyListener implements View.OnClickListener {
    private static civ staticPart;

    final MyHomeNetworkFragment fragment;

    static {
        initJoinPoints();
    }

    GoToApplyListener(final MyHomeNetworkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        cjf factory = new cjf("MyHomeNetworkFragment.java", GoToApplyListener.class);
        staticPart = factory.a("method-execution", factory.a("1", "onClick", "com.telvetor.fragment.MyHomeNetworkFragment$9", "android.view.View", "v", "", "void"), 1452);
    }

    @Override
    public void onClick(View v) {
        ciu jp_ = cjf.a(staticPart, this, this, v);
        Aspect.getAspect().advise(jp_);

        fragment.applyDialog.dismiss();
        // With isNetworkAvailable false, the next refresh may show the apply dialog again.
        AppConfig.isNetworkAvailable = false;
        if (AppConfig.featureInfo.getNewDeviceChecked() == 2201) {
            new NewDeviceCheckTask(fragment).execute();
        } else {
            fragment.saveUnauthorizedDevices();
        }
        // The add-device screen opens right after the task is started. It does not wait for the
        // check task to finish.
        fragment.hostCallbacks.showFragment(FragmentId.ADDDEVICEFRAGMENT);
    }
}
