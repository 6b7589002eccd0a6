/*
 * Drives the screen for editing one parental-control schedule: a name, an enable switch, a start
 * and end time picked in half-hour steps, and a set of repeat weekdays. onAttach gathers the host
 * activity, the callback and the weekday labels. onCreateView then reads the device and schedule
 * arguments, binds each view to a small listener class that holds this fragment and changes its
 * package-visible fields, and finally starts a load task. The name state from updateNameState and
 * the time state from checkTimeRange together decide whether the toolbar save item is enabled.
 * Day-circle tags (1 selected, 0 not) feed updateRepeatText, and the lifecycle methods report join
 * points to an aspect and close any open dialogs.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.telvetor.android.jni.model.ParentalControlProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are package-visible so the separate listener and task classes, which each hold this
 * fragment, can read and write them directly.
 */
public class ScheduleEditingFragment extends Fragment
{
  static final String TAG = ScheduleEditingFragment.class.getSimpleName();
  // data from parent activity or view
  DeviceController phoneMainState;
  private Bundle arguments;
  private AppSettings profileHelper;
  private int deviceType;
  EndDeviceProfile deviceProfile = new EndDeviceProfile();
  ArrayList deviceList = new ArrayList();
  /**
   * Number of day circles whose tag is 1. It starts at 7 because onCreateView tags all seven
   * circles as selected, and the shown day listeners never let it drop below 1.
   */
  int selectedDayCount = 7;
  int devicePosition;
  static String scheduleKey;
  ParentalControlProfile parentalProfile;
  // UI view
  TextView nameTitle;
  TextView nameHint;
  TextView nameError;
  EditText nameEditor;
  Switch enableSwitch;
  LinearLayout startTimeLayout;
  LinearLayout endTimeLayout;
  TextView startTimeHourText;
  TextView startTimeMinuteText;
  TextView endTimeHourText;
  TextView endTimeMinuteText;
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
  Button deleteButton;
  // validator
  InputValidator inputValidator;
  // time picker dialog
  ScheduleEditingTimePickerDialog pickerDialog;
  ScheduleEditingTimePickerDialog infoDialog;
  private AlertDialog timePickerDialog;
  /**
   * With a step of 30 the minute picker offers two entries, 00 and 30 (see initPickers).
   */
  final int minuteStep = 30; // time minute picker interval 
  NumberPicker hourPicker; // picker for time hour interval 
  NumberPicker minutePicker; // picker for time minute interval
  /**
   * Hour and minute of the chosen times. The start fields keep Java's default 0, which matches the
   * 00:00 text, while onCreateView sets the end fields to 24 and 0 to match the 24:00 text.
   */
  int startHour;
  String startHourValue;
  int startMinute;
  String startMinuteValue;
  int endHour;
  String endHourValue;
  int endMinute;
  String endMinuteValue;
  String repeatValue;
  String scheduleNameValue;
  String scheduleTypeValue;
  String scheduleStateValue;
  /**
   * nameInvalid and timeInvalid together gate the save item: updateNameState and checkTimeRange
   * enable it only when the other flag is not set.
   */
  private boolean nameInvalid;
  boolean timeInvalid;
  private AlertDialog.Builder dialogBuilder;
  AlertDialog dialog;
  EditText invisibleEditText;
  InputMethodManager inputMethodManager;
  ProfileEditCallback callback;
  // toolbar 
  Toolbar toolbar;
  MenuItem saveMenuItem;
  /**
   * Set to a WeekdayList in onAttach and refilled by updateRepeatText, with one slot per weekday.
   */
  ArrayList<String> dayList;  
  StringBuilder repeatBuilder;
  ProgressBar loadingProgressBar;
  String sunLabel;
  String monLabel; 
  String tueLabel; 
  String wedLabel; 
  String thuLabel; 
  String friLabel; 
  String satLabel;
  
  /**
   * Host activity saved in onAttach and used later for resources, layout inflation and the window.
   */
  Activity activity;

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    this.activity = activity;
    // The device controller and the shared toolbar are taken from the phone main activity only on
    // phones; otherwise toolbar stays null.
    if (AppGlobals.isPhone)
    {
      phoneMainState = PhoneMainActivity.getDeviceController();
      toolbar = PhoneMainActivity.getToolbar();
    }
    // Throws ClassCastException if the host activity does not implement ProfileEditCallback, which
    // onBackPressed relies on.
    callback = (ProfileEditCallback) activity;
    inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
    inputValidator = new InputValidator();
    // A regex character class made of quote, backtick, double quote, angle bracket, caret, dollar
    // and ampersand characters, handed to the validator.
    inputValidator.setPattern("['`\"<>^$&]");
    // WeekdayList reads resources in its constructor, so it can only be built once the fragment is
    // attached, as it is here.
    dayList = new WeekdayList(this);
    sunLabel = getResources().getString(R.string.schedule_sun_low);
    monLabel = getResources().getString(R.string.schedule_mon_low); 
    tueLabel = getResources().getString(R.string.schedule_tue_low); 
    wedLabel = getResources().getString(R.string.schedule_wed_low); 
    thuLabel = getResources().getString(R.string.schedule_thu_low); 
    friLabel = getResources().getString(R.string.schedule_fri_low); 
    satLabel = getResources().getString(R.string.schedule_sat_low);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Without this call the framework would never call onCreateOptionsMenu, and saveMenuItem would
    // stay null.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    super.onCreateOptionsMenu(menu, inflater); 
    inflater.inflate(R.menu.menu_schedult_setting, menu);
    // The first menu entry is treated as the save action. It starts disabled until the name and
    // time checks enable it.
    saveMenuItem = menu.getItem(0);
    saveMenuItem.setEnabled(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_schedule_editing, container, false);
    setupToolbar();
    profileHelper = AppSettings.getInstance(activity);
    loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.schedule_creating_loading_progressbar);
    // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again, and hides the loading
    // spinner, so the screen starts idle.
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    loadingProgressBar.setVisibility(View.GONE);
    // arguments
    arguments = getArguments();
    // The arguments bundle is required; if it is null, the first lookup throws
    // NullPointerException. Each cast fails if the stored value has another type.
    deviceProfile = (EndDeviceProfile) arguments.getSerializable("device_profile");
    devicePosition = arguments.getInt("device_position");
    deviceType = arguments.getInt("device_type");
    deviceList = (ArrayList) arguments.getSerializable("device_list");
    parentalProfile = (ParentalControlProfile) arguments.getSerializable(AppSettings.KEY_SCHEDULE_PROFILE);
    // UIview    
    invisibleEditText = (EditText) rootView.findViewById(R.id.invisible_edittext);
    // The hidden editor is disabled, and its focus listener is attached near the end of this
    // method.
    invisibleEditText.setEnabled(false);
    nameTitle = (TextView) rootView.findViewById(R.id.schedule_name_title);
    nameEditor = (EditText) rootView.findViewById(R.id.schedule_name_editor);
    nameError = (TextView) rootView.findViewById(R.id.schedule_name_editor_error);
    nameHint = (TextView) rootView.findViewById(R.id.schedule_name_editor_hint);
    enableSwitch = (Switch) rootView.findViewById(R.id.schedule_enable_switch);
    startTimeLayout = (LinearLayout) rootView.findViewById(R.id.schedule_start_time_layout);
    endTimeLayout = (LinearLayout) rootView.findViewById(R.id.schedule_end_time_layout);
    startTimeHourText = (TextView) rootView.findViewById(R.id.schedule_start_time_hour);
    startTimeMinuteText = (TextView) rootView.findViewById(R.id.schedule_start_time_minute);
    endTimeHourText = (TextView) rootView.findViewById(R.id.schedule_end_time_hour);
    endTimeMinuteText = (TextView) rootView.findViewById(R.id.schedule_end_time_minute);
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
    // Tag 1 marks a day as selected and 0 as not. All seven start selected, which matches the
    // selectedDayCount of 7.
    sunSelection.setTag(1);
    monSelection.setTag(1);
    tueSelection.setTag(1);
    wedSelection.setTag(1);
    thuSelection.setTag(1);
    friSelection.setTag(1);
    satSelection.setTag(1);     
    // The keyboard shows a Done action, which is delivered to EditorActionListener.
    nameEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
    nameEditor.setOnFocusChangeListener(new TitleFocusChangeListener(this));
    nameEditor.setOnEditorActionListener(new EditorActionListener(this));
    nameEditor.addTextChangedListener(new TitleTextWatcher(this));
    enableSwitch.setOnClickListener(new SwitchClickListener(this));
    // start time
    startTimeHourText.setText("00");
    startTimeMinuteText.setText("00");
    startTimeLayout.setOnClickListener(new SetModeZeroClickListener(this));
    // end time
    endTimeHourText.setText("24");
    endTimeMinuteText.setText("00");
    // The end fields are set to match the 24:00 text. The start fields are left at 0, which also
    // matches 00:00.
    endHour = 24;
    endMinute = 0;
    Log.d(TAG, "set mEndTimePickerHour = 24");
    Log.d(TAG, "set mEndTimePickerMinute = 0");
    endTimeLayout.setOnClickListener(new SetModeOneClickListener(this));
    // weekday selection
    sunSelection.setOnClickListener(new DayThreeToggleClickListener(this));
    monSelection.setOnClickListener(new DayFourToggleClickListener(this));
    tueSelection.setOnClickListener(new TuesdayClickListener(this));
    wedSelection.setOnClickListener(new WednesdayClickListener(this));
    thuSelection.setOnClickListener(new ThursdayClickListener(this));
    friSelection.setOnClickListener(new DayOneToggleClickListener(this));
    satSelection.setOnClickListener(new DayTwoToggleClickListener(this));
    deleteButton.setOnClickListener(new ActivityRunnerClickListener(this));
    invisibleEditText.setOnFocusChangeListener(new LabelFocusChangeListener(this));
    // execute task
    (new ScheduleEditingFormLoadTask(this)).execute();
    return rootView;
  }

  @Override
  public void onPause()
  {
    // Builds a join point from the static part made in the class's static block and reports it to
    // the aspect before calling the framework method.
    JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
    AspectHelper.getAspect().logJoinPoint(joinPoint);
    super.onPause();
    // Both helper dialogs are closed whenever the fragment leaves the foreground.
    if (pickerDialog != null) pickerDialog.dismiss();
    if (infoDialog != null) infoDialog.dismiss();
    // Hides the soft keyboard using the toolbar's window token, so this relies on toolbar having
    // been set in onAttach.
    inputMethodManager.hideSoftInputFromWindow(toolbar.getApplicationWindowToken(), 0);
  }

  @Override
  public void onResume()
  {
    JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
    AspectHelper.getAspect().logJoinPoint(joinPoint);
    super.onResume();
  }

  @Override
  public void onDestroyView()
  {
    // Closes the alert and the time picker before the view is torn down, so neither is left
    // showing over a removed view.
    if (dialog != null) dialog.dismiss();
    if (timePickerDialog != null) timePickerDialog.dismiss();
    super.onDestroyView();
  }

  /**
   * Not a framework override. When called, it reports a join point and passes the profile,
   * position and device list held by this fragment to the host callback.
   */
  public void onBackPressed()
  { 
    JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
    AspectHelper.getAspect().logJoinPoint(joinPoint);
    callback.onDeviceListChanged(deviceProfile, devicePosition, deviceList);
  }

  public void setupToolbar()
  {
    // When toolbar is null, neither the close icon nor the save handler is attached.
    if (toolbar != null)
    {
      toolbar.setNavigationIcon(R.drawable.icon_close);
      toolbar.setNavigationOnClickListener(new ShowDialogClickListener(this));
      // set the ok button of Toolbar
      toolbar.setOnMenuItemClickListener(new DoneMenuItemClickListener(this));
    }
  }
  
  /**
   * Builds a new dialog on each call. mode is passed to the OK listener, so one method can serve
   * both time layouts.
   */
  final void showTimePicker(final int mode)
  {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View view = inflater.inflate(R.layout.dialog_schedule_timer, null);
    hourPicker = (NumberPicker) view.findViewById(R.id.schedule_time_hour_picker);
    minutePicker = (NumberPicker) view.findViewById(R.id.schedule_time_min_picker);
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    alertDialog.setView(view);
    // Must run after both pickers are found in the new view, because it configures those fields.
    initPickers();
    alertDialog.setPositiveButton(getResources().getString(R.string.alertdialog_ok), new TimePickerDialogClickListener(this, mode));
    alertDialog.setNegativeButton(getResources().getString(R.string.alertdialog_cancel), new DialogCancelClickListener(this));
    // The dialog is kept so that onDestroyView can dismiss it.
    timePickerDialog = alertDialog.show();
  }

  /**
   * When isValid is true, this clears the error look and enables save only if the time is not also
   * invalid. When false, it shows the error colours and always disables save. errorMessage is
   * shown in both cases.
   */
  final void updateNameState(boolean isValid, String errorMessage)
  {
    // update the schedule name UI state
    // correct state
    if (isValid)
    {  
      nameInvalid = false;
      if (timeInvalid)
      {  
        // saveMenuItem is null until onCreateOptionsMenu has run, so every use of it is guarded.
        if (saveMenuItem != null)
        {  
          saveMenuItem.setEnabled(false);
          saveMenuItem.setIcon(R.drawable.icon_done_disable);
        }  
      }
      else
      {  
        if (saveMenuItem != null)
        {  
          saveMenuItem.setEnabled(true);
          saveMenuItem.setIcon(R.drawable.icon_done);
        }  
      }  
      nameTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
      nameHint.setTextColor(activity.getResources().getColor(R.color.label_selected));
      nameError.setTextColor(activity.getResources().getColor(R.color.label_selected));
      nameError.setText(errorMessage);
      nameEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
      nameEditor.setBackgroundResource(R.drawable.shadow_pass);
    }  
    // error state
    else
    {  
      if (saveMenuItem != null)
      {  
        saveMenuItem.setEnabled(false);
        saveMenuItem.setIcon(R.drawable.icon_done_disable);
      }  
      nameInvalid = true;
      nameTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
      nameHint.setTextColor(activity.getResources().getColor(R.color.edit_error));
      nameError.setTextColor(activity.getResources().getColor(R.color.edit_error));
      nameError.setText(errorMessage);
      nameEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
      nameEditor.setBackgroundResource(R.drawable.shadow_error);
    }
  }

  /**
   * Times are judged from both the displayed text and the int fields. Example: start 10:30 with
   * end 10:00 is rejected by the first test (10 >= 10 and 30 >= 0), while start 10:00 with end
   * 10:30 passes all four tests.
   */
  final void checkTimeRange()
  {
    // special condition, 24 hours
    if (startTimeHourText.getText().toString().equals("00") && startTimeMinuteText.getText().toString().equals("00") 
    && endTimeHourText.getText().toString().equals("24") && endTimeMinuteText.getText().toString().equals("00"))
    {
      // Only the exact text 00:00 to 24:00 matches here, whatever the int fields hold.
      timeInvalid = false;
      if (!nameInvalid && saveMenuItem != null)
      {
        saveMenuItem.setEnabled(true);
        saveMenuItem.setIcon(R.drawable.icon_done);
      }
    }
    else 
    {
      // Example: start 08:00 with end 07:30 fails only the fourth test (8 > 7), and start 05:00
      // with end 00:30 is caught by the third test because endHour is 0. The invalid branches only
      // open the dialog and leave timeInvalid and the save item as they are.
      Log.d(TAG, "start time picker hour = " + startHour);
      Log.d(TAG, "start time picker minute = " + startMinute);
      Log.d(TAG, "end time picker hour = " + endHour);
      Log.d(TAG, "end time picker minute = " + endMinute);
      // Zero start fields are reloaded from the displayed text before comparing. Integer.valueOf
      // throws NumberFormatException if that text is not a number.
      if (startHour == 0)
        startHour = Integer.valueOf(startTimeHourText.getText().toString());
      if (startMinute == 0)
        startMinute = Integer.valueOf(startTimeMinuteText.getText().toString());
      // invalid state
      if (startHour >= endHour && startMinute >= endMinute)
        showInvalidDialog();
      else if (startHour == endHour && startMinute == endMinute)
        showInvalidDialog();
      else if (startHour >= endHour && (endHour == Integer.valueOf("0") && startHour != Integer.valueOf("0")))
        showInvalidDialog();
      else if (startHour > endHour)  
        showInvalidDialog();
      // valid state
      else 
      {
        // In the valid case the time flag is cleared, and save is enabled only when the name is
        // not marked invalid.
        timeInvalid = false;
        if (!nameInvalid)
        if (saveMenuItem != null)
        {
          saveMenuItem.setEnabled(true);
          saveMenuItem.setIcon(R.drawable.icon_done);
        }
      }
    }
  }

  /**
   * Hours run from 0 to 24 so that 24:00 can be chosen. Any exception is printed and swallowed,
   * leaving the pickers set up only as far as they got.
   */
  private void initPickers()
  { 
    try
    {
      hourPicker.setMinValue(0);
      hourPicker.setMaxValue(24);
      minutePicker.setMinValue(0);
      // For a step of 30 this is 60 / 30 - 1 = 1, giving two indexes, 0 and 1.
      minutePicker.setMaxValue(60 / minuteStep - 1);
      List<String> minuteView = new ArrayList<String>();
      // Builds one two-digit label per step, 00 and 30 here. NumberPicker needs at least as many
      // labels as the index range set above.
      for (int i = 0; i < 60; i += minuteStep) minuteView.add(String.format("%02d", i));
      minutePicker.setDisplayedValues(minuteView.toArray(new String[] {}));
      minutePicker.setOnValueChangedListener(new ScheduleEditingMinuteClampListener(this));
      hourPicker.setOnValueChangedListener(new ScheduleEditingHourClampListener(this));
    }
    catch (Exception e)
    { 
      e.printStackTrace();
    }
  }

  /**
   * The dialog is non-cancelable, so only the ok view's DoneButtonClickListener closes it. It is
   * stored in the shared dialog field that onDestroyView dismisses, and any exception while
   * building it is printed and swallowed.
   */
  private void showInvalidDialog()
  {
    try
    {
      dialogBuilder = new AlertDialog.Builder(activity);
      dialogBuilder.setCancelable(false);
      View dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_schedule_invalid, null);
      TextView description = (TextView) dialogView.findViewById(R.id.description);
      TextView done = (TextView) dialogView.findViewById(R.id.ok);
      done.setOnClickListener(new DoneButtonClickListener(this));
      dialogBuilder.setView(dialogView);
      dialog = dialogBuilder.create();
      dialog.show();
    } catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  final void showDeleteDialog()
  {
    try
    {
      // Reuses the shared dialogBuilder and dialog fields, replacing any earlier alert reference.
      View dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_schedule_delete, null);
      TextView cancelView = (TextView) dialogView.findViewById(R.id.cancel);
      TextView doneView = (TextView) dialogView.findViewById(R.id.ok);
      dialogBuilder = new AlertDialog.Builder(activity);
      dialogBuilder.setCancelable(false);
      // Not cancelable; the ok view is handled by ScheduleDeleteConfirmClickListener and cancel by
      // ScheduleDialogDismissListener.
      doneView.setOnClickListener(new ScheduleDeleteConfirmClickListener(this));
      cancelView.setOnClickListener(new ScheduleDialogDismissListener(this));
      dialogBuilder.setView(dialogView);
      dialog = dialogBuilder.create();
      dialog.show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Rebuilds dayList with one slot per weekday, Sunday at 0 through Saturday at 6, holding the
   * label when the tag is 1 and an empty string when it is 0, then joins the non-empty slots with
   * commas. Example: with only Sunday and Wednesday tagged 1, the builder holds the Sunday label,
   * a comma, the Wednesday label and a trailing comma, which the substring drops.
   */
  final void updateRepeatText()
  { 
    repeatBuilder = new StringBuilder();
    // Clearing first means each add at index 0 to 6, done in order, lands at the end of the list.
    dayList.clear(); 
    if (sunSelection.getTag().equals(1))
      dayList.add(0, getResources().getString(R.string.schedule_sun_low));
    else if (sunSelection.getTag().equals(0))
      dayList.add(0, "");
    if (monSelection.getTag().equals(1))
      dayList.add(1, getResources().getString(R.string.schedule_mon_low));
    else if (monSelection.getTag().equals(0))
      dayList.add(1, "");
    if (tueSelection.getTag().equals(1))
      dayList.add(2, getResources().getString(R.string.schedule_tue_low));
    else if (tueSelection.getTag().equals(0))
      dayList.add(2, "");
    if (wedSelection.getTag().equals(1))
      dayList.add(3, getResources().getString(R.string.schedule_wed_low));
    else if (wedSelection.getTag().equals(0))
      dayList.add(3, "");
    if (thuSelection.getTag().equals(1))
      dayList.add(4, getResources().getString(R.string.schedule_thu_low));
    else if (thuSelection.getTag().equals(0))
      dayList.add(4, "");
    if (friSelection.getTag().equals(1))
      dayList.add(5, getResources().getString(R.string.schedule_fri_low));
    else if (friSelection.getTag().equals(0))
      dayList.add(5, "");
    if (satSelection.getTag().equals(1))
      dayList.add(6, getResources().getString(R.string.schedule_sat_low));
    else if (satSelection.getTag().equals(0))
      dayList.add(6, "");
    
    for (int i = 0; i < dayList.size(); i++)
    { 
      if (((String) dayList.get(i)).length() > 0)
        repeatBuilder.append((String) dayList.get(i)).append(",");
    }
    // When no day is selected, the text is left unchanged; the shown day listeners keep at least
    // one day selected.
    if (repeatBuilder.length() != 0)
    {  
      String repeatString = repeatBuilder.substring(0, repeatBuilder.length() - 1);
      repeatText.setText(repeatString);
    }  
  }
  
  /**
   * Filled by the static block below, and null until the class has loaded.
   */
  private static JoinPoint.StaticPart onResumeJoinPoint = null;
  private static JoinPoint.StaticPart onPauseJoinPoint = null;
  private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
  /**
   * Signatures are built once when the class loads and reused by onResume, onPause and
   * onBackPressed.
   */
  static 
  {
    // One Factory for this class creates all three method-execution static parts.
    Factory joinPointFactory = new Factory("ScheduleEditingFragment.java", ScheduleEditingFragment.class);
    onResumeJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onResume", "com.telvetor.fragment.ScheduleEditingFragment", "", "", "", "void"), 198);
    onPauseJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onPause", "com.telvetor.fragment.ScheduleEditingFragment", "", "", "", "void"), 204);
    onBackPressedJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.ScheduleEditingFragment", "", "", "", "void"), 864);
  }
}
