package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.host.AppHost;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the device-page tests (ClientDeviceTest, ScheduleTest, L2DeviceTest) do as a user would:
 * start the app to its home screen, tap a device there, tap views, pick times, read the screen,
 * and read the gateway back through the app's own wrappers.
 */
final class DeviceScreens {
    final PhoneMainActivity main;

    private DeviceScreens(PhoneMainActivity main) {
        this.main = main;
    }

    /**
     * From the launcher to the home screen, against the given seed (null: the default one). The
     * home walkthrough counts as seen; the first-time walkthroughs of the device pages count as
     * seen too unless firstTime is set.
     */
    static DeviceScreens start(String seed, boolean firstTime) throws Exception {
        if (seed != null) {
            DeviceListTest.seed(seed);
        }
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setMyNetworkWalkthrough(false);
        if (!firstTime) {
            settings.setInternetBlockWalkthrough(false);
            settings.setAutoConfigWalkthrough(false);
        }
        DeviceScreens screens = new DeviceScreens(AppHost.startMain());
        MyHomeNetworkFragment home = screens.page(MyHomeNetworkFragment.class);
        assertTrue(AppHost.runUntil(() -> home.initialized && !AppGlobals.scanning, 60000));
        return screens;
    }

    /** The shown screen, which must be of the given kind. */
    <T> T page(Class<T> type) {
        assertTrue("shown: " + PhoneMainActivity.currentFragment, type.isInstance(PhoneMainActivity.currentFragment));
        return type.cast(PhoneMainActivity.currentFragment);
    }

    /** Lets the app finish what a tap started. */
    void settle() {
        AppHost.run(300);
        assertTrue(AppHost.runUntil(() -> !AppGlobals.scanning, 60000));
        AppHost.run(300);
    }

    /**
     * Taps the device of the given name on the home screen's shown tab, swiping its device pages
     * on until one shows it.
     */
    void tapDevice(String name) {
        ViewPager pager = (ViewPager) page(MyHomeNetworkFragment.class).rootView.findViewById(R.id.device_pager);
        assertTrue("home shows devices", AppHost.runUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, 20000));
        for (int next = 1; find(pager, name) == null && next < pager.getAdapter().getCount(); next++) {
            pager.setCurrentItem(next, false);
            AppHost.run(300);
        }
        assertTrue("home shows " + name, AppHost.runUntil(() -> find(pager, name) != null, 5000));
        ViewGroup slot = (ViewGroup) find(pager, name).getParent();
        for (int i = 0; i < slot.getChildCount(); i++) {
            View part = slot.getChildAt(i);
            if (part.getId() != View.NO_ID && main.getResources().getResourceEntryName(part.getId()).startsWith("device_picture_")) {
                AppHost.tap(part);
                settle();
                return;
            }
        }
        throw new AssertionError("no picture for " + name);
    }

    /** Taps the home screen's Extenders tab and then the device of the given name on it. */
    void tapExtender(String name) {
        AppHost.tap(page(MyHomeNetworkFragment.class).thirdTabLayout);
        tapDevice(name);
    }

    /** Taps the toolbar's menu item of the given title; a disabled one does nothing. */
    void tapMenu(String title) {
        AppHost.tapMenuItem(PhoneMainActivity.getToolbar(), title);
        settle();
    }

    boolean menuEnabled(String title) {
        for (int i = 0; i < PhoneMainActivity.getToolbar().getMenu().size(); i++) {
            if (title.contentEquals(PhoneMainActivity.getToolbar().getMenu().getItem(i).getTitle())) {
                return PhoneMainActivity.getToolbar().getMenu().getItem(i).isEnabled();
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Taps the toolbar's navigation icon (back or close). */
    void tapNavigation() {
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        settle();
    }

    void back() {
        main.onBackPressed();
        settle();
    }

    void tap(View view) {
        AppHost.tap(view);
        settle();
    }

    /** The dialog on top, which must be showing. */
    Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    List<String> dialogTexts() {
        AppHost.run(100);
        return AppHost.texts(dialog().getWindow().getDecorView());
    }

    /**
     * Taps a time row, turns the dialog's pickers to the hour and the half hour (0 or 1) given,
     * and confirms it.
     */
    void pickTime(View row, Supplier<NumberPicker[]> hourAndMinute, int hour, int halfHour) {
        AppHost.tap(row);
        AlertDialog dialog = (AlertDialog) dialog();
        NumberPicker[] pickers = hourAndMinute.get();
        pickers[0].setValue(hour);
        pickers[1].setValue(halfHour);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Turns a picker one step down (to the next value), as the wheel does. */
    static void turn(NumberPicker picker) {
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        for (int i = 0; i < 30; i++) {
            AppHost.run(20);
            picker.computeScroll();
        }
    }

    /** The device as the gateway has it now (null: not on its list). */
    static EndDeviceProfile gatewayDevice(String mac) {
        for (Object o : PhoneMainActivity.getDeviceController().getEndDeviceApi().getTotalEndDevices()) {
            if (((EndDeviceProfile) o).getMAC().equals(mac)) {
                return (EndDeviceProfile) o;
            }
        }
        return null;
    }

    /** The gateway's parental-control rules for the device. */
    static List<ParentalControlProfile> gatewayRules(String mac) {
        List<ParentalControlProfile> rules = new ArrayList<>();
        for (Object o : PhoneMainActivity.getDeviceController().getProfileApi().getParentalControlProfiles()) {
            if (((ParentalControlProfile) o).getMAC().equalsIgnoreCase(mac)) {
                rules.add((ParentalControlProfile) o);
            }
        }
        return rules;
    }

    static String describe(ParentalControlProfile r) {
        return r.getProfileName() + " " + r.getSchedulingTimeStartHour() + ":" + r.getSchedulingTimeStartMin() + "-"
                + r.getSchedulingTimeStopHour() + ":" + r.getSchedulingTimeStopMin() + " " + r.getSchedulingDays()
                + " on=" + r.getStatus() + " " + r.getAttr();
    }

    /** The view under the given one that shows the text, scrolled into sight or not. */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the picture of the shown home-screen device of this name, as a person does. */
    static void tapShownDevice(String name) {
        View slot = findShown(PhoneMainActivity.currentFragment.getView(), name);
        View picture = null;
        while (picture == null) {
            slot = (View) slot.getParent();
            picture = clickable(slot);
        }
        AppHost.tap(picture);
        AppHost.run(500);
    }

    private static View findShown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && AppHost.shown(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
