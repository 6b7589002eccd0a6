/*
 * Drives a client device's schedule screens through Robolectric and checks what reaches the
 * gateway's rule list. Each test resets the app process and reaches the device's schedule tab
 * through scheduleTab, which stores the shared DeviceScreens in s. It then opens either the
 * add-schedule page or the first existing schedule and works its name field, time pickers, day
 * toggles and Done menu. Saved rules are read back with DeviceScreens.gatewayRules for the tablet
 * and compared as the one-line text from DeviceScreens.describe. Every helper depends on s, so
 * scheduleTab must run first; editHomework calls it itself when s is still null.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;

import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.stubs.host.AppHost;

import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** New and edited schedules (ScheduleCreatingFragment, ScheduleEditingFragment) of a client. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Key of the client whose rules every test reads. At the start of a test it holds one rule,
     * Homework, which stays at index 0 of the gateway list.
     */
    private static final String TABLET = "D0:81:7A:11:22:05";

    /**
     * Set by scheduleTab and then reused by editHomework within one test. JUnit builds a new
     * instance for each test method, so this field starts null in every test.
     */
    private DeviceScreens s;

    @Before
    public void freshProcess() throws Exception {
        // Resets the app process so no test sees screens or gateway rules left by the previous
        // one.
        AppProcess.reset();
    }

    @Test
    public void newScheduleIsSavedOnTheGatewayAsARuleOfTheDevice() throws Exception {
        ScheduleCreatingFragment sc = newSchedule();
        // A new page opens with a default name, the whole day from 00:00 to 24:00, and all seven
        // days chosen.
        assertEquals("New schedule", sc.nameEditor.getText().toString());
        assertEquals("00:00", time(sc.startHourText.getText(), sc.startMinuteText.getText()));
        assertEquals("24:00", time(sc.endHourText.getText(), sc.endMinuteText.getText()));
        assertEquals("Sun,Mon,Tue,Wed,Thu,Fri,Sat", sc.repeatText.getText().toString());

        sc.nameEditor.setText("Bedtime");
        AppHost.tap(sc.enableSwitch);
        // The switch starts on and this tap turns it off, which the saved rule later shows as
        // on=0.
        assertFalse(sc.enableSwitch.isChecked());
        // pickTime takes an hour value and a minute-picker index. Index 1 gives 30 minutes and
        // index 0 gives 00, so (20, 1) reads "20:30" and (22, 0) reads "22:00".
        s.pickTime(sc.startTimeLayout, pickers(sc), 20, 1);
        s.pickTime(sc.endTimeLayout, pickers(sc), 22, 0);
        assertEquals("20:30", time(sc.startHourText.getText(), sc.startMinuteText.getText()));
        assertEquals("22:00", time(sc.endHourText.getText(), sc.endMinuteText.getText()));
        // Tapping Sunday and Saturday removes both days, leaving Monday to Friday in the repeat
        // text.
        s.tap(sc.sunSelection);
        s.tap(sc.satSelection);
        assertEquals("Mon,Tue,Wed,Thu,Fri", sc.repeatText.getText().toString());
        s.tapMenu("Done");

        // After Done the gateway holds two rules. The existing one stays at index 0 and the new
        // one is added at index 1, and the client page lists both.
        List<ParentalControlProfile> rules = DeviceScreens.gatewayRules(TABLET);
        assertEquals(2, rules.size());
        assertEquals("Bedtime 20:30-22:00 Mon,Tue,Wed,Thu,Fri on=0 White", DeviceScreens.describe(rules.get(1)));
        ClientDeviceInfo info = s.page(ClientDeviceInfo.class);
        assertEquals(2, info.scheduleListLayout.getChildCount());
    }

    @Test
    public void closeAndBackLeaveANewScheduleUnsaved() throws Exception {
        ScheduleCreatingFragment sc = newSchedule();
        sc.nameEditor.setText("Bedtime");
        // The toolbar navigation closes the new page without saving, so the rule count stays at 1.
        s.tapNavigation();
        s.page(ClientDeviceInfo.class);
        assertEquals(1, DeviceScreens.gatewayRules(TABLET).size());

        // A second new page closed with Back also saves nothing and leaves the rule toggle
        // checked.
        s.tap(s.page(ClientDeviceInfo.class).scheduleSettingLayout);
        s.page(ScheduleCreatingFragment.class).nameEditor.setText("Bedtime");
        s.back();
        assertTrue(s.page(ClientDeviceInfo.class).ruleButton.isChecked());
        assertEquals(1, DeviceScreens.gatewayRules(TABLET).size());
    }

    @Test
    public void editChangesTheRuleAndDeleteRemovesItOnlyAfterTheConfirm() throws Exception {
        ScheduleEditingFragment se = editHomework();
        assertEquals("Homework", se.nameEditor.getText().toString());
        assertEquals("07:00", time(se.startTimeHourText.getText(), se.startTimeMinuteText.getText()));
        assertEquals("21:00", time(se.endTimeHourText.getText(), se.endTimeMinuteText.getText()));
        // The editing page loads the stored rule's name, times and enabled state.
        assertTrue(se.enableSwitch.isChecked());

        // Close leaves the changes unsaved.
        se.nameEditor.setText("Reading");
        s.tapNavigation();
        // The rule at index 0 is still the unchanged Homework rule, enabled on every day.
        assertEquals("Homework 07:00-21:00 Sun,Mon,Tue,Wed,Thu,Fri,Sat on=1 White",
                DeviceScreens.describe(DeviceScreens.gatewayRules(TABLET).get(0)));

        se = editHomework();
        se.nameEditor.setText("Reading");
        // End hour 22 with minute index 1 gives 22:30, and the Sunday tap drops Sunday, so the
        // saved days run from Monday to Saturday.
        s.pickTime(se.endTimeLayout, pickers(se), 22, 1);
        s.tap(se.sunSelection);
        s.tapMenu("Done");
        s.page(ClientDeviceInfo.class);
        List<ParentalControlProfile> rules = DeviceScreens.gatewayRules(TABLET);
        assertEquals(1, rules.size());
        // The count stays at 1 and the ID stays "1", so the edit changes the rule in place instead
        // of adding a new one.
        assertEquals("1", rules.get(0).getID());
        assertEquals("Reading 07:00-22:30 Mon,Tue,Wed,Thu,Fri,Sat on=1 White", DeviceScreens.describe(rules.get(0)));

        // Delete asks first; Cancel and then Back keep the rule.
        se = editHomework();
        s.tap(se.deleteButton);
        assertTrue(s.dialogTexts().contains("Do you want to delete this schedule?"));
        // Cancel closes the dialog and leaves the same editing page instance on screen. Back then
        // returns to the client page with the rule kept.
        s.tap(s.dialog().findViewById(R.id.cancel));
        assertSame(se, s.page(ScheduleEditingFragment.class));
        s.back();
        s.page(ClientDeviceInfo.class);
        assertEquals(1, DeviceScreens.gatewayRules(TABLET).size());

        se = editHomework();
        s.tap(se.deleteButton);
        // OK confirms the delete. The wait below returns true once the scanning flag clears, and
        // its budget is far longer than the app's wait.
        AppHost.tap(s.dialog().findViewById(R.id.ok));
        // The app waits 3 s after the delete.
        assertTrue(AppHost.runUntil(() -> !AppGlobals.scanning, 200000));
        s.settle();
        // After the delete, both the gateway list and the client page's schedule list are empty.
        assertTrue(DeviceScreens.gatewayRules(TABLET).isEmpty());
        assertEquals(0, s.page(ClientDeviceInfo.class).scheduleListLayout.getChildCount());
    }

    @Test
    public void newScheduleKeepsItsTimeRulesDaysAndNameChecks() throws Exception {
        ScheduleCreatingFragment sc = newSchedule();
        // With the defaults, Done starts enabled.
        assertTrue(s.menuEnabled("Done"));

        // No time past 24:00: turning the hour to 24 sets the minutes back to 00, and the minutes
        // do not go to 30 at hour 24.
        AppHost.tap(sc.endTimeLayout);
        sc.hourPicker.setValue(23);
        sc.minutePicker.setValue(1);
        // Turning the hour from 23 up to 24 while the minutes sit at index 1 (30) resets the
        // minutes to index 0.
        DeviceScreens.turn(sc.hourPicker);
        assertEquals(24, sc.hourPicker.getValue());
        assertEquals(0, sc.minutePicker.getValue());
        DeviceScreens.turn(sc.minutePicker);
        assertEquals(0, sc.minutePicker.getValue());
        s.dialog().dismiss();

        // The start must come before the end.
        s.pickTime(sc.startTimeLayout, pickers(sc), 10, 0);
        assertTrue(s.menuEnabled("Done"));
        // Start 10:00 with end 09:30 raises the invalid-time notice. An end of 10:00 (equal to the
        // start) and 00:00 are rejected the same way, and only 10:30 passes.
        s.pickTime(sc.endTimeLayout, pickers(sc), 9, 1);
        invalidTimeConfirmed();
        // Done on the name checks the range again.
        sc.nameEditor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        s.settle();
        invalidTimeConfirmed();
        s.pickTime(sc.endTimeLayout, pickers(sc), 10, 0);
        invalidTimeConfirmed();
        // An end of 00:00 counts as earlier than 10:00; the end of the day is written 24:00
        // instead.
        s.pickTime(sc.endTimeLayout, pickers(sc), 0, 0);
        invalidTimeConfirmed();
        s.pickTime(sc.endTimeLayout, pickers(sc), 10, 1);
        assertTrue(s.menuEnabled("Done"));

        // Names: up to 17 characters, no quotes and the like, only ASCII, not empty.
        sc.nameEditor.setText("Homework and reading");
        // A 20-character name is cut to its first 17 characters, and the counter reads 17/17.
        assertEquals("Homework and read", sc.nameEditor.getText().toString());
        assertEquals("17/17", sc.nameHintText.getText().toString());
        // An apostrophe, an ampersand and a non-ASCII letter each raise the unsupported-character
        // error and disable Done.
        for (String bad : new String[] {"Kid's time", "A&B", "Lesezeit für Max"}) {
            sc.nameEditor.setText(bad);
            assertEquals(bad, "This character is not supported.", sc.nameErrorText.getText().toString());
            assertFalse(bad, s.menuEnabled("Done"));
        }
        // An empty name disables Done at once. The "Enter a schedule name." message appears only
        // after the keyboard's Done action.
        sc.nameEditor.setText("");
        assertFalse(s.menuEnabled("Done"));
        sc.nameEditor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        s.settle();
        assertEquals("Enter a schedule name.", sc.nameErrorText.getText().toString());
        assertFalse(s.menuEnabled("Done"));
        sc.nameEditor.setText("Piano");
        assertTrue(s.menuEnabled("Done"));

        // At least one day stays chosen.
        for (int id : new int[] {R.id.schedule_sun_selection, R.id.schedule_mon_selection, R.id.schedule_tue_selection,
                R.id.schedule_wed_selection, R.id.schedule_thu_selection, R.id.schedule_fri_selection, R.id.schedule_sat_selection}) {
            s.tap(sc.getView().findViewById(id));
        }
        assertEquals("Sat", sc.repeatText.getText().toString());
        assertEquals(1, sc.selectedDayCount);

        s.tapMenu("Done");
        // The new rule is at index 1 behind Homework. Its switch was never tapped, so it is saved
        // as on=1.
        assertEquals("Piano 10:00-10:30 Sat on=1 White", DeviceScreens.describe(DeviceScreens.gatewayRules(TABLET).get(1)));
    }

    @Test
    public void editedScheduleKeepsTheTimeRulesDaysAndNameChecks() throws Exception {
        ScheduleEditingFragment se = editHomework();
        assertTrue(s.menuEnabled("Done"));

        // An end of 06:00, before Homework's 07:00 start, raises the notice.
        s.pickTime(se.endTimeLayout, pickers(se), 6, 0);
        invalidTimeConfirmed();
        // 00:00 to 24:00, the whole day, is a valid range and enables Done again.
        s.pickTime(se.startTimeLayout, pickers(se), 0, 0);
        s.pickTime(se.endTimeLayout, pickers(se), 24, 0);
        assertTrue(s.menuEnabled("Done"));

        // The editing page follows the same hour-24 rule as the new page.
        AppHost.tap(se.endTimeLayout);
        se.hourPicker.setValue(23);
        se.minutePicker.setValue(1);
        DeviceScreens.turn(se.hourPicker);
        assertEquals(24, se.hourPicker.getValue());
        assertEquals(0, se.minutePicker.getValue());
        s.dialog().dismiss();

        // A double quote and a non-ASCII letter each give the unsupported-character error.
        for (String bad : new String[] {"Home\"work", "Hausübung"}) {
            se.nameEditor.setText(bad);
            assertEquals(bad, "This character is not supported.", se.nameError.getText().toString());
            assertFalse(bad, s.menuEnabled("Done"));
        }
        // The whole day leaves Done off while the name is wrong.
        s.pickTime(se.endTimeLayout, pickers(se), 24, 0);
        assertFalse(s.menuEnabled("Done"));
        se.nameEditor.setText("");
        assertFalse(s.menuEnabled("Done"));
        se.nameEditor.setText("Homework");

        // As on the new page, the last remaining day, Saturday, cannot be turned off.
        for (int id : new int[] {R.id.schedule_sun_selection, R.id.schedule_mon_selection, R.id.schedule_tue_selection,
                R.id.schedule_wed_selection, R.id.schedule_thu_selection, R.id.schedule_fri_selection, R.id.schedule_sat_selection}) {
            s.tap(se.getView().findViewById(id));
        }
        assertEquals("Sat", se.repeatText.getText().toString());

        s.tapMenu("Done");
        // Homework is saved in place at index 0 as the whole day on Saturday only.
        assertEquals("Homework 00:00-24:00 Sat on=1 White", DeviceScreens.describe(DeviceScreens.gatewayRules(TABLET).get(0)));
    }

    // ------------------------------------------------------------------------------------ helpers

    /** The tablet's schedule tab, by schedule, then "add schedule". */
    private ScheduleCreatingFragment newSchedule() throws Exception {
        ClientDeviceInfo info = scheduleTab();
        // The schedule tab opens with the rule toggle checked. scheduleSettingLayout is the entry
        // that opens a new schedule.
        assertTrue(info.ruleButton.isChecked());
        s.tap(info.scheduleSettingLayout);
        return s.page(ScheduleCreatingFragment.class);
    }

    /** The tablet's schedule tab, then its first schedule, Homework (07:00-21:00, every day). */
    private ScheduleEditingFragment editHomework() throws Exception {
        // On the first call s is null, so the whole way from app start runs. Later calls in the
        // same test reuse s and begin from the client page that Done, close or Back returned to.
        ClientDeviceInfo info = s == null ? scheduleTab() : s.page(ClientDeviceInfo.class);
        // Child 0 of the schedule list is the Homework row; the tap goes to the content layout
        // inside that row.
        s.tap(info.scheduleListLayout.getChildAt(0).findViewById(R.id.schedule_list_item_content_linearlayout));
        return s.page(ScheduleEditingFragment.class);
    }

    private ClientDeviceInfo scheduleTab() throws Exception {
        // Starts the screens and stores them in s for every later helper and assertion.
        s = DeviceScreens.start(null, false);
        // Picks the tablet from the device list by the label it shows.
        s.tapDevice("Apple");
        ClientDeviceInfo info = s.page(ClientDeviceInfo.class);
        s.tap(info.getView().findViewById(R.id.client_info_device_schedule_tab));
        return info;
    }

    /** The invalid-time notice is up; its OK leaves Done off. */
    private void invalidTimeConfirmed() {
        // Confirms the notice with OK and checks that Done stays disabled, which is the state the
        // calling test continues from.
        assertTrue(s.dialogTexts().contains("The end time must be later than the start time."));
        s.tap(s.dialog().findViewById(R.id.ok));
        assertFalse(s.menuEnabled("Done"));
    }

    /**
     * Returned as a Supplier, so the hour and minute pickers are read from the page each time get
     * is called, not when pickTime is called.
     */
    private static Supplier<NumberPicker[]> pickers(ScheduleCreatingFragment sc) {
        return () -> new NumberPicker[] {sc.hourPicker, sc.minutePicker};
    }

    /**
     * Same as the overload above for the editing page, whose picker fields have the same names.
     */
    private static Supplier<NumberPicker[]> pickers(ScheduleEditingFragment se) {
        return () -> new NumberPicker[] {se.hourPicker, se.minutePicker};
    }

    /**
     * Joins the two texts with a colon; "20" and "30" give "20:30".
     */
    private static String time(CharSequence hour, CharSequence minute) {
        return hour + ":" + minute;
    }
}
