/*
 * Logs into the selected gateway in the background and then sets up the main screen from the
 * outcome. The background step stores the login result in AppGlobals.ready and returns true only
 * when a device controller exists. onLoginResult removes the touch block and progress view left by
 * PassPasswordTask. On success it saves the password, loads feature info, and routes to the admin
 * password screen, the walkthrough, or the home network and extender flow. On failure it clears
 * the views and shows the login screen.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.oneconnect.PhoneMainActivity;

public class PhoneMainLoginTask extends AsyncTask {
    private Activity activity;
    final PhoneMainActivity mainActivity;

    PhoneMainLoginTask(PhoneMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    protected Boolean loginInBackground(Object... params) {
        Log.d(PhoneMainActivity.TAG, "[LoginTask]doInBackground()");
        // Kept for the walkthrough adapter that onLoginResult builds.
        activity = (Activity) params[0];
        boolean result = false;

        if (PhoneMainActivity.getDeviceController() != null) {
            // The login outcome goes to the global ready flag, not to the return value; result
            // only tells whether the call was made.
            AppGlobals.ready = PhoneMainActivity.getDeviceController().getGatewayApi().loginDevice2(PhoneMainActivity.getSelectedPosition(mainActivity), PhoneMainActivity.getGatewayPassword(mainActivity));
            result = true;
        }

        return result;
    }

    protected void onLoginResult(Boolean result) {
        Log.d(PhoneMainActivity.TAG, "[LoginTask]onPostExecute()");

        // Undoes the FLAG_NOT_TOUCHABLE and the visible progress view set by
        // PassPasswordTask.onPreExecute.
        if (PhoneMainActivity.getLoginTaskView(mainActivity) != null) {
            mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            PhoneMainActivity.getLoginTaskView(mainActivity).setVisibility(View.GONE);
        }

        // When no device controller existed, result is false: no screen is shown and the layouts
        // keep their earlier clickability.
        if (result) {
            if (AppGlobals.ready) { // Login success
                try {
                    // An empty deviceModel falls back to deviceName for the header label.
                    if (AppGlobals.deviceModel.equals("")) {
                        PhoneMainActivity.getModelView(mainActivity).setText(AppGlobals.deviceName);
                    } else {
                        PhoneMainActivity.getModelView(mainActivity).setText(AppGlobals.deviceModel);
                    }
                    // Loaded before any branch below reads featureInfo.getAddExtender().
                    AppGlobals.featureInfo = PhoneMainActivity.getDeviceController().getGatewayApi().getAppFeatureInfo();
                    AppGlobals.dataLoaded = false;
                    PhoneMainActivity.getGatewayDb(mainActivity).savePassword(PhoneMainActivity.getGatewayPassword(mainActivity));
                    AppSettings.getInstance(mainActivity.getApplicationContext()).saveDeviceCredentials(PhoneMainActivity.getGatewayPassword(mainActivity), AppGlobals.deviceName);
                    AppSettings.getInstance(mainActivity.getApplicationContext()).setWelcome(false);
                    PhoneMainActivity.getDiagnosticLayout(mainActivity).setVisibility(View.VISIBLE);
                    // Every navigation layout starts out unclickable. Only the branches that
                    // finish setup turn them back on, so the admin password path and the
                    // walkthrough path leave them locked.
                    PhoneMainActivity.getGuestWifiLayout(mainActivity).setClickable(false);
                    PhoneMainActivity.getMyHomeLayout(mainActivity).setClickable(false);
                    PhoneMainActivity.getDiagnosticLayout(mainActivity).setClickable(false);
                    PhoneMainActivity.getAddDeviceLayout(mainActivity).setClickable(false);
                    PhoneMainActivity.getAddExtenderLayout(mainActivity).setClickable(false);
                    PhoneMainActivity.getLogLayout(mainActivity).setClickable(false);

                    // The admin password screen is chosen only when the password is "1234" and the
                    // model is in the tuned list. For example, "1234" on a VMG4825 goes there,
                    // while "1234" on an XMG model continues normally.
                    if (!PhoneMainActivity.getGatewayPassword(mainActivity).equals("1234") || !ModelUtil.isTunedModel(AppGlobals.deviceName)) {
                        // A modelType of 1 skips the walkthrough check entirely.
                        if (AppGlobals.modelType == 1) {
                            PhoneMainActivity.getMyHomeLayout(mainActivity).setClickable(true);
                            PhoneMainActivity.getGuestWifiLayout(mainActivity).setClickable(true);
                            PhoneMainActivity.getDiagnosticLayout(mainActivity).setClickable(true);
                            PhoneMainActivity.getAddDeviceLayout(mainActivity).setClickable(true);
                            PhoneMainActivity.getAddExtenderLayout(mainActivity).setClickable(true);
                            PhoneMainActivity.getLogLayout(mainActivity).setClickable(true);

                            // Feature code 2401 starts ExtenderStatusTask, which then picks
                            // between the home network screen and the extender wait screen; any
                            // other code goes straight to the home network view.
                            if (AppGlobals.featureInfo.getAddExtender() == 2401) {
                                PhoneMainActivity.setExtenderState(mainActivity, new ExtenderStatusTask(mainActivity));
                                PhoneMainActivity.getExtenderState(mainActivity).execute(new String[0]);

                            } else {
                                mainActivity.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                            }


                        } else {
                            // Loaded before the shown check so that the flag reflects the saved
                            // settings.
                            AppSettings.getInstance(mainActivity.getApplicationContext()).loadMyNetworkWalkthrough();

                            if (AppSettings.getInstance(mainActivity.getApplicationContext()).isMyNetworkWalkthroughShown()) {
                                // The current fragment is removed so that the walkthrough frame is
                                // shown alone.
                                PhoneMainActivity.getFragmentManager2(mainActivity).beginTransaction()
                                        .remove(PhoneMainActivity.currentFragment)
                                        .commit();

                                PhoneMainActivity.getWalkthroughFrame(mainActivity).setVisibility(View.VISIBLE);
                                PhoneMainActivity.setWalkthroughAdapter(mainActivity, new MyNetworkWalkthroughAdapter(activity, PhoneMainActivity.getWalkthroughPager(mainActivity)));
                                // This listener consumes every touch, so the pager cannot be
                                // swiped by hand.
                                PhoneMainActivity.getWalkthroughPager(mainActivity).setOnTouchListener(new WalkthroughSwipeBlockTouchListener(PhoneMainLoginTask.this));
                                PhoneMainActivity.getWalkthroughPager(mainActivity).setAdapter(PhoneMainActivity.getWalkthroughAdapter(mainActivity));

                                PhoneMainActivity.getWalkthroughIndicator(mainActivity).setVisibility(View.VISIBLE);
                                PhoneMainActivity.getWalkthroughIndicator(mainActivity).setViewPager(PhoneMainActivity.getWalkthroughPager(mainActivity));
                                // Refreshes the indicator so it shows the pages of the new
                                // adapter.
                                PhoneMainActivity.getWalkthroughIndicator(mainActivity).notifyDataSetChanged();

                            } else {
                                PhoneMainActivity.getWalkthroughFrame(mainActivity).setVisibility(View.GONE);
                                // onPostExecute already runs on the UI thread, so runOnUiThread
                                // runs the drawer unlock right away, before the lines below.
                                mainActivity.runOnUiThread(new DrawerUnlockRunnable(this));

                                PhoneMainActivity.getMyHomeLayout(mainActivity).setClickable(true);
                                PhoneMainActivity.getGuestWifiLayout(mainActivity).setClickable(true);
                                PhoneMainActivity.getDiagnosticLayout(mainActivity).setClickable(true);
                                PhoneMainActivity.getAddDeviceLayout(mainActivity).setClickable(true);
                                PhoneMainActivity.getAddExtenderLayout(mainActivity).setClickable(true);
                                PhoneMainActivity.getLogLayout(mainActivity).setClickable(true);

                                if (AppGlobals.featureInfo.getAddExtender() == 2401) {
                                    PhoneMainActivity.setExtenderState(mainActivity, new ExtenderStatusTask(mainActivity));
                                    PhoneMainActivity.getExtenderState(mainActivity).execute(new String[0]);
                                } else {
                                    mainActivity.showFragment(FragmentId.MYHOMENETWORKFRAGMENT);
                                }
                            }
                        }
                    } else {
                        // Navigation stays locked and only the admin password fragment is shown.
                        PhoneMainActivity.getMyHomeLayout(mainActivity).setClickable(false);
                        PhoneMainActivity.getGuestWifiLayout(mainActivity).setClickable(false);
                        PhoneMainActivity.getDiagnosticLayout(mainActivity).setClickable(false);
                        PhoneMainActivity.getAddDeviceLayout(mainActivity).setClickable(false);
                        PhoneMainActivity.getAddExtenderLayout(mainActivity).setClickable(false);
                        PhoneMainActivity.getLogLayout(mainActivity).setClickable(false);
                        mainActivity.showFragment(FragmentId.ADMINPASSWORDFRAGMENT);
                    }
                } catch (Exception e) {
                    // Any exception during setup is logged and swallowed; the touch block is
                    // already removed, but no new fragment may have been shown.
                    Log.e(PhoneMainActivity.TAG, "LoginTask onPostExecute crash");
                }
            } else { // Login failure
                // On a failed login the views are cleared, navigation is locked, and the login
                // fragment is shown again.
                PhoneMainActivity.clearViews(mainActivity);
                PhoneMainActivity.getMyHomeLayout(mainActivity).setClickable(false);
                PhoneMainActivity.getGuestWifiLayout(mainActivity).setClickable(false);
                PhoneMainActivity.getDiagnosticLayout(mainActivity).setClickable(false);
                PhoneMainActivity.getAddDeviceLayout(mainActivity).setClickable(false);
                PhoneMainActivity.getAddExtenderLayout(mainActivity).setClickable(false);
                PhoneMainActivity.getLogLayout(mainActivity).setClickable(false);

                mainActivity.showFragment(FragmentId.LOGINFRAGMENT);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params are passed through unchanged, so params[0] must be an Activity.
        return loginInBackground(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onLoginResult((Boolean) o);
    }

    @Override
    protected void onPreExecute() {
        Log.d(PhoneMainActivity.TAG, "[LoginTask]onPreExecute()");
        super.onPreExecute();
    }
}
