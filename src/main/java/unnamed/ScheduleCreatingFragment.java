/*
 * Screen for creating a schedule: a name, an enable switch, a start and end time picked in
 * half-hour steps, and a set of repeat days. onAttach takes the controller and toolbar from the
 * phone activity and uses the activity as the callback. onCreateView reads the profile, position,
 * type and list from the arguments, wires every view, sets defaults (all seven days, 00:00 to
 * 24:00) and starts GetScheduleTask. Whether the save item is enabled follows two flags:
 * nameError, set by setNameValidity and the focus check, and timeInvalid, cleared by the time
 * checks. Lifecycle calls are logged through AspectHelper using join points prepared in the static
 * initializer.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Selection;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCreatingFragment extends Fragment {
    /**
     * Join-point descriptors built once in ajc$preClinit; onResume, onPause and onBackPressed pair
     * them with this instance to log each call.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onPauseJoinPoint = null;
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    static String tag;

    /**
     * Assigned in the static block after the join points are prepared.
     */
    static final String TAG;

    static {
        ajc$preClinit();
        TAG = ScheduleCreatingFragment.class.getSimpleName();
    }

    /**
     * Describes the three logged methods by name, declaring type and return type, so per-call
     * logging only has to add the instance.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingFragment.class);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.ScheduleCreatingFragment", "", "", "", "void"), 168);
        onPauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.ScheduleCreatingFragment", "", "", "", "void"), 174);
        onBackPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.ScheduleCreatingFragment", "", "", "", "void"), 788);
    }

    ProgressBar progressBar;
    Activity activity;

    TextView nameTitle;
    EditText nameEditor;
    TextView nameErrorText;
    TextView nameHintText;
    Switch enableSwitch;
    LinearLayout startTimeLayout;
    LinearLayout endTimeLayout;
    TextView startHourText;
    TextView startMinuteText;
    TextView endHourText;
    TextView endMinuteText;
    TextView repeatText;
    ImageView sunSelection;
    ImageView monSelection;
    ImageView tueSelection;
    ImageView wedSelection;
    ImageView thuSelection;
    ImageView friSelection;
    ImageView satSelection;
    TextView sunSelectionText;
    TextView monSelectionText;
    TextView tueSelectionText;
    TextView wedSelectionText;
    TextView thuSelectionText;
    TextView friSelectionText;
    TextView satSelectionText;
    private Button deleteButton;

    NumberPicker hourPicker;
    NumberPicker minutePicker;

    /**
     * The chosen times. The start stays at 0:00 from the field defaults, and onCreateView sets the
     * end to 24:00 to match the labels.
     */
    int startHour;
    int startMinute;
    int endHour;
    int endMinute;
    /**
     * Cleared when a time check passes; while it is true, setNameValidity keeps save disabled even
     * for a valid name.
     */
    boolean timeInvalid;

    private AlertDialog.Builder timePickerBuilder;
    private AlertDialog timePickerDialogInstance;
    private AlertDialog.Builder invalidTimeBuilder;
    AlertDialog invalidTimeDialog;

    EditText invisibleEditText;
    CustomTimePickerDialog timePickerDialog;
    CustomTimePickerDialog repeatDialog;
    private StringBuilder repeatBuilder;

    InputMethodManager inputMethodManager;
    InputValidator sanitizer;

    Toolbar toolbar;
    MenuItem saveMenuItem;
    ProfileEditCallback callback;
    private Bundle arguments;
    private int deviceType;
    int devicePosition;
    DeviceController mainHelper;
    /**
     * True while the name is shown in error; the focus check and checkTimeRange leave save
     * disabled while it is set.
     */
    boolean nameError = false;
    /**
     * Holds seven slots, Sunday first, each a day label or an empty string; updateRepeatText
     * clears and refills it.
     */
    private ArrayList dayLabels = new DayLabelList(this);
    final int limit = 30;

    /**
     * Starts at 7 to match the seven tags set to 1 in onCreateView; the day toggles never let it
     * fall below 1.
     */
    int selectedDayCount = 7;

    EndDeviceProfile deviceProfile;
    ArrayList deviceList;

    /**
     * Non-null placeholders until onCreateView replaces both from the arguments.
     */
    public ScheduleCreatingFragment() {
        deviceProfile = new EndDeviceProfile();
        deviceList = new ArrayList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;

        // When this is not a phone, mainHelper and toolbar stay null and setupToolbar wires
        // nothing.
        if (AppGlobals.isPhone) {
            mainHelper = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
        }

        // Throws ClassCastException if the host activity does not implement ProfileEditCallback.
        callback = (ProfileEditCallback) activity;
        inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        sanitizer = new InputValidator();
        // Sets the validator's pattern to a character class of quotes, backtick, angle brackets,
        // caret, dollar and ampersand.
        sanitizer.setPattern("['`\"<>^$&]");
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Without this, onCreateOptionsMenu is never called and saveMenuItem stays null, which
        // every save toggle below checks for.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_schedult_setting, menu);
        // The save action is the first item of the inflated menu and starts enabled.
        saveMenuItem = menu.getItem(0);
        saveMenuItem.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_schedule_creating, viewGroup, false);

        setupToolbar();

        arguments = getArguments();
        // The fragment must be created with an arguments bundle; if getArguments returns null,
        // this line throws.
        deviceProfile = (EndDeviceProfile) arguments.getSerializable("device_profile");
        devicePosition = arguments.getInt("device_position");
        deviceType = arguments.getInt("device_type");
        deviceList = (ArrayList) arguments.getSerializable("device_list");

        invisibleEditText = (EditText) rootView.findViewById(R.id.invisible_edittext);
        // Kept disabled except for the moment it takes focus; its focus listener runs the name and
        // time validation.
        invisibleEditText.setEnabled(false);

        progressBar = (ProgressBar) rootView.findViewById(R.id.schedule_creating_loading_progressbar);
        // Clears any touch block left on the window, so the screen starts interactive with the
        // spinner hidden.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.GONE);

        nameTitle = (TextView) rootView.findViewById(R.id.schedule_name_title);
        nameEditor = (EditText) rootView.findViewById(R.id.schedule_name_editor);
        nameErrorText = (TextView) rootView.findViewById(R.id.schedule_name_editor_error);
        nameHintText = (TextView) rootView.findViewById(R.id.schedule_name_editor_hint);
        enableSwitch = (Switch) rootView.findViewById(R.id.schedule_enable_switch);
        startTimeLayout = (LinearLayout) rootView.findViewById(R.id.schedule_start_time_layout);
        endTimeLayout = (LinearLayout) rootView.findViewById(R.id.schedule_end_time_layout);
        startHourText = (TextView) rootView.findViewById(R.id.schedule_start_time_hour);
        startMinuteText = (TextView) rootView.findViewById(R.id.schedule_start_time_minute);
        endHourText = (TextView) rootView.findViewById(R.id.schedule_end_time_hour);
        endMinuteText = (TextView) rootView.findViewById(R.id.schedule_end_time_minute);
        repeatText = (TextView) rootView.findViewById(R.id.schedule_repeat);
        sunSelection = (ImageView) rootView.findViewById(R.id.schedule_sun_selection);
        monSelection = (ImageView) rootView.findViewById(R.id.schedule_mon_selection);
        tueSelection = (ImageView) rootView.findViewById(R.id.schedule_tue_selection);
        wedSelection = (ImageView) rootView.findViewById(R.id.schedule_wed_selection);
        thuSelection = (ImageView) rootView.findViewById(R.id.schedule_thu_selection);
        friSelection = (ImageView) rootView.findViewById(R.id.schedule_fri_selection);
        satSelection = (ImageView) rootView.findViewById(R.id.schedule_sat_selection);
        sunSelectionText = (TextView) rootView.findViewById(R.id.schedule_sun_selection_text);
        monSelectionText = (TextView) rootView.findViewById(R.id.schedule_mon_selection_text);
        tueSelectionText = (TextView) rootView.findViewById(R.id.schedule_tue_selection_text);
        wedSelectionText = (TextView) rootView.findViewById(R.id.schedule_wed_selection_text);
        thuSelectionText = (TextView) rootView.findViewById(R.id.schedule_thu_selection_text);
        friSelectionText = (TextView) rootView.findViewById(R.id.schedule_fri_selection_text);
        satSelectionText = (TextView) rootView.findViewById(R.id.schedule_sat_selection_text);
        deleteButton = (Button) rootView.findViewById(R.id.schedule_delete);

        // Assign initial values to views
        sunSelection.setTag(1);
        // Each day's tag is its selection state, 1 for selected and 0 for not; the toggles and
        // updateRepeatText compare it with equals(1) and equals(0).
        monSelection.setTag(1);
        tueSelection.setTag(1);
        wedSelection.setTag(1);
        thuSelection.setTag(1);
        friSelection.setTag(1);
        satSelection.setTag(1);

        enableSwitch.setChecked(true);


        nameHintText.setVisibility(View.GONE);
        nameEditor.setText(activity.getResources().getString(R.string.schedule_name_required));
        // The counter shows the current length over 17; for example, a five-character name shows
        // "5/17".
        nameHintText.setText(nameEditor.getText().length() + "/17");

        nameEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager mgr = (InputMethodManager) nameEditor.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                // Checks the editor's own focus rather than the hasFocus argument; the cursor goes
                // to the end of the text before the keyboard opens.
                if (nameEditor.hasFocus()) {
                    // Move the cursor to the end and show the keyboard
                    nameEditor.setSelection(Selection.getSelectionEnd(nameEditor.getText()));
                    mgr.showSoftInput(nameEditor, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        nameEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done moves focus to the hidden field by enabling it just long enough to take
                // focus; that focus change triggers the validation listener set further down.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    nameEditor.clearFocus();
                    invisibleEditText.setEnabled(true);
                    invisibleEditText.requestFocus();
                    invisibleEditText.setEnabled(false);

                    InputMethodManager imm = (InputMethodManager) ((Activity) nameEditor.getContext())
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(nameEditor.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // Set again before the text watcher is attached, so this text does not reach
        // ScheduleCreatingNameTextWatcher.
        nameEditor.setText(activity.getResources().getString(R.string.schedule_name_required));
        nameEditor.addTextChangedListener(new ScheduleCreatingNameTextWatcher(this));

        enableSwitch.setOnClickListener(new ScheduleCreatingSwitchClickListener(this));

        // The labels show 00:00; startHour and startMinute are already 0 from the field defaults.
        startHourText.setText("00");
        startMinuteText.setText("00");
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 marks the start-time row; the end-time row passes 1.
                showTimePicker(0);
            }
        });

        // The default end is 24:00, so the default range covers the whole day; checkTimeRange
        // accepts exactly 00:00 to 24:00 as valid.
        endHourText.setText("24");
        endMinuteText.setText("00");
        endHour = 24;
        endMinute = 0;
        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(1);
            }
        });

        sunSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A selected day is cleared only while another day is still selected, and a
                // cleared day is always reselected. With only Sunday selected, the count is 1,
                // neither branch matches and nothing changes.
                if (sunSelection.getTag().equals(1) && selectedDayCount > 1) {
                    sunSelection.setBackgroundResource(R.drawable.circle_unselected);
                    sunSelection.setTag(0);
                    sunSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text));
                    selectedDayCount--;
                } else if (sunSelection.getTag().equals(0)) {
                    sunSelection.setBackgroundResource(R.drawable.circle_selected);
                    sunSelection.setTag(1);
                    sunSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text_selected));
                    selectedDayCount++;
                }
                updateRepeatText();
            }
        });

        monSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Monday follows the same rule as Sunday, so at least one day always stays
                // selected.
                if (monSelection.getTag().equals(1) && selectedDayCount > 1) {
                    monSelection.setBackgroundResource(R.drawable.circle_unselected);
                    monSelection.setTag(0);
                    monSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text));
                    selectedDayCount--;
                } else if (monSelection.getTag().equals(0)) {
                    monSelection.setBackgroundResource(R.drawable.circle_selected);
                    monSelection.setTag(1);
                    monSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text_selected));
                    selectedDayCount++;
                }
                updateRepeatText();
            }
        });
        // Tuesday and Wednesday use listener classes with the same toggle rule that also log each
        // click.
        tueSelection.setOnClickListener(new TueSelectionListener(this));
        wedSelection.setOnClickListener(new WedSelectionListener(this));
        thuSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Thursday, Friday and Saturday repeat the Sunday toggle with their own views.
                if (thuSelection.getTag().equals(1) && selectedDayCount > 1) {
                    thuSelection.setBackgroundResource(R.drawable.circle_unselected);
                    thuSelection.setTag(0);
                    thuSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text));
                    selectedDayCount--;
                } else if (thuSelection.getTag().equals(0)) {
                    thuSelection.setBackgroundResource(R.drawable.circle_selected);
                    thuSelection.setTag(1);
                    thuSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text_selected));
                    selectedDayCount++;
                }
                updateRepeatText();
            }
        });
        friSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (friSelection.getTag().equals(1) && selectedDayCount > 1) {
                    friSelection.setBackgroundResource(R.drawable.circle_unselected);
                    friSelection.setTag(0);
                    friSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text));
                    selectedDayCount--;
                } else if (friSelection.getTag().equals(0)) {
                    friSelection.setBackgroundResource(R.drawable.circle_selected);
                    friSelection.setTag(1);
                    friSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text_selected));
                    selectedDayCount++;
                }
                updateRepeatText();
            }
        });
        satSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (satSelection.getTag().equals(1) && selectedDayCount > 1) {
                    satSelection.setBackgroundResource(R.drawable.circle_unselected);
                    satSelection.setTag(0);
                    satSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text));
                    selectedDayCount--;
                } else if (satSelection.getTag().equals(0)) {
                    satSelection.setBackgroundResource(R.drawable.circle_selected);
                    satSelection.setTag(1);
                    satSelectionText.setTextColor(activity.getResources().getColor(R.color.schedule_text_selected));
                    selectedDayCount++;
                }
                updateRepeatText();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Fills the repeat label with all seven days at start.
        updateRepeatText();

        invisibleEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameEditor.clearFocus();
                    InputMethodManager imm = (InputMethodManager) ((Activity) invisibleEditText.getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(invisibleEditText.getWindowToken(), 0);

                    // Do validation when schedule name is empty
                    if (nameEditor.getText().length() == 0) {

                        // If name status is not error
                        if (!nameError) {
                            nameError = true;
                            nameTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
                            nameHintText.setTextColor(activity.getResources().getColor(R.color.edit_error));
                            nameErrorText.setTextColor(activity.getResources().getColor(R.color.edit_error));
                            nameErrorText.setText(activity.getResources().getString(R.string.schedule_name_error));
                            nameEditor.setBackgroundResource(R.drawable.shadow_error);
                        }
                        // Disable done button
                        if (saveMenuItem != null) {
                            saveMenuItem.setEnabled(false);
                            saveMenuItem.setIcon(R.drawable.icon_done_disable);
                        }
                    } // Do validation except schedule name empty
                    else {
                        // Four checks in order. (1) Start hour at or past the end hour with start
                        // minute at or past the end minute: 8:30 to 8:00 fails here. (2) Identical
                        // times. (3) End hour 0 with a non-zero start hour at or past it. (4)
                        // Start hour past the end hour. The == tests compare Integer.valueOf
                        // results, which are cached instances for these small values, so they
                        // match by value. Example: 8:00 to 8:30 passes all four and is valid.
                        if (Integer.valueOf(startHour).intValue() >= Integer.valueOf(endHour).intValue() && Integer.valueOf(startMinute).intValue() >= Integer.valueOf(endMinute)) {
                            showInvalidTimeDialog();
                        } else if (Integer.valueOf(startHour) == Integer.valueOf(endHour) && Integer.valueOf(startMinute) == Integer.valueOf(endMinute)) {
                            showInvalidTimeDialog();
                        } else if (Integer.valueOf(startHour).intValue() >= Integer.valueOf(endHour).intValue() && Integer.valueOf(endHour) == Integer.valueOf("0") && Integer.valueOf(startHour) != Integer.valueOf("0")) {
                            showInvalidTimeDialog();
                        } else if (Integer.valueOf(startHour).intValue() > Integer.valueOf(endHour).intValue()) {
                            showInvalidTimeDialog();
                        }
                        // Valid time range
                        else {
                            // Only a passing check clears timeInvalid; save is enabled only if the
                            // name is not in error.
                            timeInvalid = false;

                            // Name status is not error
                            if (!nameError) {
                                // Enable done button
                                if (saveMenuItem != null) {
                                    saveMenuItem.setEnabled(true);
                                    saveMenuItem.setIcon(R.drawable.icon_done);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Started after every view and listener is in place.
        new GetScheduleTask(this).execute(new String[0]);

        return rootView;
    }

    /**
     * Create and show the hour and minute picker dialog.
     *
     * @param type Time type handed to the confirm listener.
     */
    final void showTimePicker(final int type) {
        final View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_schedule_timer, null);

        // setupPickers reads these fields, so they must be assigned before it runs.
        hourPicker = (NumberPicker) layout.findViewById(R.id.schedule_time_hour_picker);
        minutePicker = (NumberPicker) layout.findViewById(R.id.schedule_time_min_picker);

        timePickerBuilder = new AlertDialog.Builder(getActivity());
        timePickerBuilder.setView(layout);
        setupPickers();

        timePickerBuilder.setPositiveButton(getResources().getString(R.string.alertdialog_ok), new ScheduleCreatingTimeOkListener(this, type));
        timePickerBuilder.setNegativeButton(getResources().getString(R.string.alertdialog_cancel), new ScheduleCreatingTimeCancelListener(this));

        // Kept in a field so onPause can dismiss it.
        timePickerDialogInstance = timePickerBuilder.create();
        timePickerDialogInstance.show();
    }

    /**
     * Show hint for schedule name input.
     *
     * @param showStatus true to show the name as valid, otherwise to show it as error.
     * @param error      Message shown below the name editor.
     */
    final void setNameValidity(boolean showStatus, String error) {
        if (showStatus) {
            nameError = false;

            // A valid name still leaves save disabled while the time range is invalid.
            if (timeInvalid) {
                // Disable save button
                if (saveMenuItem != null) {
                    saveMenuItem.setEnabled(false);
                    saveMenuItem.setIcon(R.drawable.icon_done_disable);
                }
            } else {
                // Change save button icon and enable
                if (saveMenuItem != null) {
                    saveMenuItem.setEnabled(true);
                    saveMenuItem.setIcon(R.drawable.icon_done);
                }
            }

            nameTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
            nameHintText.setTextColor(activity.getResources().getColor(R.color.label_selected));

            nameErrorText.setTextColor(activity.getResources().getColor(R.color.label_selected));
            // The message is written even in the valid state, coloured like a label instead of as
            // an error.
            nameErrorText.setText(error);

            nameEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            nameEditor.setBackgroundResource(R.drawable.shadow_pass);
        } else {
            // Disable save button
            if (saveMenuItem != null) {
                saveMenuItem.setEnabled(false);
                saveMenuItem.setIcon(R.drawable.icon_done_disable);
            }

            nameError = true;
            nameTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
            nameHintText.setTextColor(activity.getResources().getColor(R.color.edit_error));

            nameErrorText.setTextColor(activity.getResources().getColor(R.color.edit_error));
            nameErrorText.setText(error);

            nameEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            nameEditor.setBackgroundResource(R.drawable.shadow_error);
        }
    }

    /**
     * Check start time is less than end time.
     */
    final void checkTimeRange() {

        // The whole-day default is recognised by the label texts, not by the fields. It is valid
        // whenever the name is non-empty, and this branch decides by the name's length rather than
        // by nameError.
        if (startHourText.getText().toString().equals("00") && startMinuteText.getText().toString().equals("00") && endHourText.getText().toString().equals("24") && endMinuteText.getText().toString().equals("00")) {
            timeInvalid = false;
            if (nameEditor.getText().length() > 0) {
                // Change save button icon and enable
                if (saveMenuItem != null) {
                    saveMenuItem.setEnabled(true);
                    saveMenuItem.setIcon(R.drawable.icon_done);
                }
            } else {
                // Disable save button
                if (saveMenuItem != null) {
                    saveMenuItem.setEnabled(false);
                    saveMenuItem.setIcon(R.drawable.icon_done_disable);
                }
            }
        }
        // Time range other than the default one
        else {

            Log.d(TAG, "start time picker hour = " + startHour);
            Log.d(TAG, "start time picker minute = " + startMinute);
            Log.d(TAG, "end time picker hour = " + endHour);
            Log.d(TAG, "end time picker minute = " + endMinute);

            // The same four time checks as the focus validation in onCreateView; see the example
            // there.
            if (Integer.valueOf(startHour).intValue() >= Integer.valueOf(endHour).intValue() && Integer.valueOf(startMinute).intValue() >= Integer.valueOf(endMinute)) {
                showInvalidTimeDialog();
            } else if (Integer.valueOf(startHour) == Integer.valueOf(endHour) && Integer.valueOf(startMinute) == Integer.valueOf(endMinute)) {
                showInvalidTimeDialog();
            } else if (Integer.valueOf(startHour).intValue() >= Integer.valueOf(endHour).intValue() && Integer.valueOf(endHour) == Integer.valueOf("0") && Integer.valueOf(startHour) != Integer.valueOf("0")) {
                showInvalidTimeDialog();
            } else if (Integer.valueOf(startHour).intValue() > Integer.valueOf(endHour).intValue()) {
                showInvalidTimeDialog();
            }
            // Valid time range
            else {

                timeInvalid = false;

                // Name status is not error
                if (!nameError) {
                    // Change save button icon and enable
                    if (saveMenuItem != null) {
                        saveMenuItem.setEnabled(true);
                        saveMenuItem.setIcon(R.drawable.icon_done);
                    }
                }
            }

        }
    }

    private void setupPickers() {
        try {

            // The hour runs from 0 to 24 so that 24 can serve as an end of day. The minute picker
            // has two positions, 0 and 1.
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(24);
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(1);

            final List<String> valuesMinute = new ArrayList<String>();
            // Counts 0 and 30 in steps of 30, giving the displayed values "00" and "30", one for
            // each of the two picker positions.
            for (int minute = 0; minute < 60; minute = minute + 30) {
                valuesMinute.add(String.format("%02d", minute));
            }
            String[] values1 = valuesMinute.toArray(new String[0]);
            minutePicker.setDisplayedValues(values1);
            minutePicker.setOnValueChangedListener(new ScheduleCreatingMinuteClampListener(this));

            hourPicker.setOnValueChangedListener(new ScheduleCreatingHourClampListener(this));

        } catch (Exception e) {
            // If this fails, the trace is printed and the dialog is still shown with whatever
            // settings were applied.
            e.printStackTrace();
        }
    }

    private void showInvalidTimeDialog() {
        try {
            invalidTimeBuilder = new AlertDialog.Builder(activity);
            // The dialog cannot be cancelled, so only the OK view's listener closes it.
            invalidTimeBuilder.setCancelable(false);
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.alertdialog_schedule_invalid, null);

            TextView description = (TextView) layout.findViewById(R.id.description);

            TextView okButton = (TextView) layout.findViewById(R.id.ok);
            okButton.setOnClickListener(new ScheduleCreatingInvalidTimeOkListener(this));

            invalidTimeBuilder.setView(layout);

            // Kept in a field so onDestroy can dismiss it.
            invalidTimeDialog = invalidTimeBuilder.create();
            invalidTimeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void updateRepeatText() {
        repeatBuilder = new StringBuilder();
        // Each tag is 0 or 1, so exactly one add runs per day, and each add at index i lands at
        // the end. The list ends with seven slots in Sunday-to-Saturday order.
        dayLabels.clear();

        if (sunSelection.getTag().equals(1)) {
            dayLabels.add(0, activity.getResources().getString(R.string.schedule_sun_low));
        } else if (sunSelection.getTag().equals(0)) {
            dayLabels.add(0, "");
        }

        if (monSelection.getTag().equals(1)) {
            dayLabels.add(1, activity.getResources().getString(R.string.schedule_mon_low));
        } else if (monSelection.getTag().equals(0)) {
            dayLabels.add(1, "");
        }

        if (tueSelection.getTag().equals(1)) {
            dayLabels.add(2, activity.getResources().getString(R.string.schedule_tue_low));
        } else if (tueSelection.getTag().equals(0)) {
            dayLabels.add(2, "");
        }

        if (wedSelection.getTag().equals(1)) {
            dayLabels.add(3, activity.getResources().getString(R.string.schedule_wed_low));
        } else if (wedSelection.getTag().equals(0)) {
            dayLabels.add(3, "");
        }

        if (thuSelection.getTag().equals(1)) {
            dayLabels.add(4, activity.getResources().getString(R.string.schedule_thu_low));
        } else if (thuSelection.getTag().equals(0)) {
            dayLabels.add(4, "");
        }

        if (friSelection.getTag().equals(1)) {
            dayLabels.add(5, activity.getResources().getString(R.string.schedule_fri_low));
        } else if (friSelection.getTag().equals(0)) {
            dayLabels.add(5, "");
        }

        if (satSelection.getTag().equals(1)) {
            dayLabels.add(6, activity.getResources().getString(R.string.schedule_sat_low));
        } else if (satSelection.getTag().equals(0)) {
            dayLabels.add(6, "");
        }

        // Non-empty labels are joined with a trailing comma after each. With Sunday, Monday and
        // Friday selected, the result is "Sun,Mon,Fri," before the trim.
        for (int i = 0; i < dayLabels.size(); i++) {
            if (((String) dayLabels.get(i)).length() > 0) {
                repeatBuilder.append((String) dayLabels.get(i)).append(",");
            }
        }

        // Drops the final comma. The builder is never empty here because selectedDayCount keeps at
        // least one day selected, so length - 1 is at least 0.
        CharSequence final_text = repeatBuilder.substring(0, repeatBuilder.length() - 1);
        repeatText.setText(final_text);
    }

    /**
     * Function controlling hardware back button.
     */
    public void onBackPressed() {
        // Logs the call and then returns the unchanged profile, position and list to the callback;
        // nothing on this screen is saved.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        callback.onDeviceListChanged(deviceProfile, devicePosition, deviceList);
    }

    /**
     * initialize and config toolbar UI.
     */
    public void setupToolbar() {
        // On non-phone devices the toolbar is null and nothing is wired, so close and save come
        // only from the listeners set here.
        if (toolbar != null) {

            // left button configuration
            toolbar.setNavigationIcon(R.drawable.icon_close);
            toolbar.setNavigationOnClickListener(new ScheduleCreatingCloseClickListener(this));

            // right button configuration
            toolbar.setOnMenuItemClickListener(new ScheduleCreatingSaveMenuListener(this));
        }
    }

    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);

        super.onPause();
        // Open pickers are dismissed on pause so they do not outlive the paused screen.
        if (timePickerDialog != null) {
            timePickerDialog.dismiss();
        }
        if (repeatDialog != null) {
            repeatDialog.dismiss();
        }
        if (timePickerDialogInstance != null) {
            timePickerDialogInstance.dismiss();
        }
        // Uses the toolbar's window token to hide the keyboard.
        inputMethodManager.hideSoftInputFromWindow(toolbar.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The invalid-time dialog is dismissed only on destroy, so unlike the pickers it stays
        // open across a pause.
        if (invalidTimeDialog != null) {
            invalidTimeDialog.dismiss();
        }
        super.onDestroy();
    }
}
