/*
 * Hosts the guest Wi-Fi editing screen: it inflates the SSID and password editors, attaches this
 * package's focus, editor-action and text-change listeners to them, and starts a WifiInfoLoadTask.
 * Those listeners reach back into the package-private view fields and call updateSsidState,
 * updatePasswordState and updateDoneButton. Together these keep ssidInvalid and passwordInvalid
 * and decide whether the done menu item is enabled. onAttach must run before onCreateView, because
 * the listeners read the activity, navigator and validators it sets. EditingHandler, created with
 * the fragment, starts the countdown that leads back to the device list.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

/**
 * Fragment is able to add or edit guest WiFi information.
 * 
 */
public class GuestWifiEditingFragment extends Fragment
{
   /**
    * Log tag, also used by CountdownTimer.
    */
   public static final String TAG = GuestWifiEditingFragment.class.getSimpleName();

   private PhoneMainActivity mainActivity;
   DeviceController helper;
   ProfileEditCallback navigator;
   InputMethodManager inputMethodManager;
   Toolbar toolbar;
   /**
    * Kept from onAttach; the listeners look up most colours and strings through it.
    */
   Activity activity;

   TextView ssidHint;
   TextView passwordHint;
   TextView ssidError;
   TextView passwordError;
   EditText ssidEditor;
   EditText passwordEditor;
   /**
    * Focus sink: focusing it triggers DescriptionFocusListener.
    * GuestWifiPasswordDoneActionListener disables it after focusing it, and the SSID and password
    * focus listeners enable it again.
    */
   EditText invisibleEditText;
   RelativeLayout descriptionView;
   TextView countdownText;
   /**
    * Created and started by EditingHandler when it handles message 2.
    */
   CountDownTimer countDownTimer;
   private TextView descriptionText;
   ProgressBar loadingProgressBar;
   private MenuItem doneMenuItem;
   AlertDialog.Builder dialogBuilder;
   /**
    * Dismissed by CountdownTimer.onFinish when non-null.
    */
   AlertDialog dialog;
   ScrollView editingScrollView;
   /**
    * Shown on password focus to lengthen the scrollable content, and hidden again on the password
    * done action.
    */
   RelativeLayout extraView;
   
   /**
    * SsidTextWatcher.beforeTextChanged reads this during the first change to show the starting
    * length, e.g. "Home" gives "4/29".
    */
   String originalSsid = "";
   /**
    * GuestWifiPasswordTextWatcher.beforeTextChanged shows this length briefly, before
    * afterTextChanged replaces it with the current one.
    */
   String originalPassword = "";
   String originalText = "";
   /**
    * Both flags start false and only the two update*State methods change them; updateDoneButton
    * enables done only when both are false.
    */
   private boolean ssidInvalid;
   private boolean passwordInvalid;

   private boolean busy = false;
   private boolean dirty = false;
   private boolean submitting = false;
   
   /**
    * Set by GuestWifiPasswordFocusListener and never reset here. Until it is set, an empty password is
    * marked invalid without any error text.
    */
   boolean passwordFocused = false;
   /**
    * These stay true until their editor's first afterTextChanged; until then the watchers skip
    * validation, so the first text change is never judged.
    */
   boolean ssidInitializing = true;
   boolean passwordInitializing = true;

   /**
    * onAttach picks their patterns by device model; the watchers call hasInvalidChar and
    * hasNonAsciiChar on them.
    */
   InputValidator ssidValidator;
   InputValidator passwordValidator;
   TextView ssidTitle;
   TextView passwordTitle;
   boolean pendingFlag;
   /**
    * Built during field initialisation, so it binds to the Looper of the thread that constructs
    * the fragment.
    */
   Handler handler = new EditingHandler(this);


   public GuestWifiEditingFragment()
   {
   }

   /**
    * Unlike the toolbar back arrow, this ignores AppGlobals.scanning and leaves the keyboard
    * alone.
    */
   public void onBackPressed()
   {
      navigator.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
   }
   public void setupToolbar()
   {
      // toolbar is null unless AppGlobals.isPhone was true in onAttach, and then no toolbar
      // listeners are set.
      if (toolbar != null)
      {
         toolbar.setNavigationIcon(R.drawable.icon_back);
         toolbar.setOnMenuItemClickListener(new GuestWifiEditingMenuListener(this));
         toolbar.setNavigationOnClickListener(new GuestWifiEditingBackClickListener(this));
      }
   }

   @Override
   public void onAttach(Activity activity)
   {
      super.onAttach(activity);
      this.activity = activity;

      // The device controller and shared toolbar are fetched only on phones; otherwise both stay
      // null.
      if (AppGlobals.isPhone)
      {
         mainActivity = (PhoneMainActivity) activity;
         helper = mainActivity.getDeviceController();
         toolbar = PhoneMainActivity.getToolbar();
      }
      // The host activity must implement ProfileEditCallback, or this cast throws
      // ClassCastException.
      navigator = (ProfileEditCallback) activity;

      inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

      passwordValidator = new InputValidator();
      ssidValidator = new InputValidator();
      // Supported models get a password pattern that also covers '|' and ';', and the SSID
      // validator gets "". Other models share one pattern for both fields.
      if(AppGlobals.chartStyle.isSupportedModel(AppGlobals.deviceName))
      {
         passwordValidator.setPattern("['`\"<>^$&|;]");
         ssidValidator.setPattern("");
      }
      else
      {
         passwordValidator.setPattern("['`\"<>^$&]");
         ssidValidator.setPattern("['`\"<>^$&]");
      }
    
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Without this, onCreateOptionsMenu is not called and the done item never appears.
      setHasOptionsMenu(true);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(R.menu.menu_done, menu);

      // Treats the menu's first item as done. It starts disabled, and only the update methods
      // enable it.
      doneMenuItem = menu.getItem(0);
      if (doneMenuItem != null)
      {
         doneMenuItem.setEnabled(false);
         doneMenuItem.setIcon(R.drawable.icon_done_disable);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      Log.d(TAG, "onCreateView");
      View root = inflater.inflate(R.layout.fragment_guest_wifi_editing, container, false);

      setupToolbar();

      loadingProgressBar = (ProgressBar) root.findViewById(R.id.guest_wifi_loading_progressbar);
      invisibleEditText = (EditText) root.findViewById(R.id.invisible_edittext);
      editingScrollView = (ScrollView) root.findViewById(R.id.guest_wifi_editing_scrollView);
      extraView = (RelativeLayout) root.findViewById(R.id.guest_wifi_editing_extraview);
      
      descriptionView = (RelativeLayout) root.findViewById(R.id.guest_wifi_editing_description);
      descriptionText = (TextView) root.findViewById(R.id.guest_wifi_description);
      ssidTitle = (TextView) root.findViewById(R.id.guest_wifi_editing_ssid_title);
      passwordTitle = (TextView) root.findViewById(R.id.guest_wifi_editing_password_title);
      
      ssidEditor = (EditText) root.findViewById(R.id.guest_wifi_editing_ssid_editor);
      passwordEditor = (EditText) root.findViewById(R.id.guest_wifi_editing_password_editor);
      
      ssidHint = (TextView) root.findViewById(R.id.guest_wifi_editing_ssid_editor_hint);
      passwordHint = (TextView) root.findViewById(R.id.guest_wifi_editing_password_editor_hint);
      ssidError = (TextView) root.findViewById(R.id.guest_wifi_editing_ssid_editor_error);
      passwordError = (TextView) root.findViewById(R.id.guest_wifi_editing_password_editor_error);

      // The notice is formatted with the same getEmgThreshold() value that EditingHandler uses as
      // the countdown length in seconds.
      String emgNotify = String.format(activity.getResources().getString(R.string.guest_wifi_notification), AppGlobals.chartStyle.getEmgThreshold());
      descriptionText.setText(emgNotify);

      // default hint off
      ssidHint.setVisibility(View.GONE);
      passwordHint.setVisibility(View.GONE);

      ssidTitle.setTextColor(activity.getResources().getColor(R.color.label_unselected));
      
      // IME_ACTION_DONE is the action the two editor-action listeners react to.
      ssidEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
      ssidEditor.setOnFocusChangeListener(new SsidFocusListener(this));
      ssidEditor.setOnEditorActionListener(new SsidEditorActionListener(this));
      // The cap (32 when getAddExtender() returns 2401, else 29) must match the "/32" and "/29"
      // counters in SsidTextWatcher.
      if(AppGlobals.featureInfo.getAddExtender() == 2401)
         ssidEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
      else
         ssidEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(29)});
      ssidEditor.addTextChangedListener(new SsidTextWatcher(this));
      
      passwordEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
      passwordEditor.setOnFocusChangeListener(new GuestWifiPasswordFocusListener(this));
      passwordEditor.setOnEditorActionListener(new GuestWifiPasswordDoneActionListener(this));
      passwordEditor.addTextChangedListener(new GuestWifiPasswordTextWatcher(this));      
      // Focus changes on the hidden editor reset both fields' styling.
      invisibleEditText.setOnFocusChangeListener(new DescriptionFocusListener(this));

      // Started last, after every listener and watcher is attached.
      WifiInfoLoadTask task = new WifiInfoLoadTask(this);
      task.execute(new String[0]);


      return root;
   }

   
   /**
    * Styles the SSID field and records ssidInvalid. Enabling done on a valid SSID ignores
    * passwordInvalid and keeps the current icon; SsidTextWatcher.afterTextChanged, which runs
    * right after onTextChanged, calls updateDoneButton to recompute both from the two flags.
    */
   final void updateSsidState(boolean valid, String errMessage)
   {
      if (valid)
      {
         if (doneMenuItem != null)
         {
            doneMenuItem.setEnabled(true);
         }
         ssidError.setVisibility(View.GONE);
         ssidError.setText("");
         ssidError.setTextColor(activity.getResources().getColor(R.color.label_selected));
         ssidTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
         ssidHint.setTextColor(activity.getResources().getColor(R.color.label_selected));
         ssidEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
         ssidEditor.setBackgroundResource(R.drawable.shadow_pass);
         ssidInvalid = false;
      }
      else
      {
            // The error text and colours stay until the next valid result or until a focus
            // listener clears the text.
            if (doneMenuItem != null)
            {
               doneMenuItem.setEnabled(false);
            }
            ssidError.setText(errMessage);
            ssidError.setVisibility(View.VISIBLE);
            ssidError.setTextColor(activity.getResources().getColor(R.color.edit_error));
            ssidTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
            ssidHint.setTextColor(activity.getResources().getColor(R.color.edit_error));
            ssidEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
            ssidEditor.setBackgroundResource(R.drawable.shadow_error);
            ssidInvalid = true;
      }
   }
   
   /**
    * Password counterpart of updateSsidState. GuestWifiPasswordTextWatcher passes "" for an empty,
    * never-focused password, so the field turns error-coloured with no message.
    */
   final void updatePasswordState(boolean valid, String errMessage)
   {
      if (valid)
      {
         if (doneMenuItem != null)
         {
            doneMenuItem.setEnabled(true);
         }
         passwordError.setVisibility(View.GONE);
         passwordError.setText("");
         passwordError.setTextColor(activity.getResources().getColor(R.color.label_selected));
         passwordTitle.setTextColor(activity.getResources().getColor(R.color.label_selected));
         passwordHint.setTextColor(activity.getResources().getColor(R.color.label_selected));
         passwordEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
         passwordEditor.setBackgroundResource(R.drawable.shadow_pass);
         passwordInvalid = false;
      }
      else
      {
         if (doneMenuItem != null)
         {
            doneMenuItem.setEnabled(false);
         }
         passwordError.setText(errMessage);
         passwordError.setVisibility(View.VISIBLE);
         passwordError.setTextColor(activity.getResources().getColor(R.color.edit_error));
         passwordTitle.setTextColor(activity.getResources().getColor(R.color.label_error));
         passwordHint.setTextColor(activity.getResources().getColor(R.color.edit_error));
         passwordEditor.setTextColor(activity.getResources().getColor(R.color.edit_text));
         passwordEditor.setBackgroundResource(R.drawable.shadow_error);
         passwordInvalid = true;
      }
   }
	   
   /**
    * Sets the enabled state and icon together from both flags. For example, ssidInvalid false and
    * passwordInvalid true gives a disabled item with icon_done_disable; with both false, the item
    * is enabled with icon_done.
    */
   final void updateDoneButton()
   {
    
    if (ssidInvalid || passwordInvalid)
    {
     if (doneMenuItem != null)
     {
      doneMenuItem.setEnabled(false);
      doneMenuItem.setIcon(R.drawable.icon_done_disable);
     }
    }
    else
    {
     if (doneMenuItem != null)
     {
      doneMenuItem.setEnabled(true);
      doneMenuItem.setIcon(R.drawable.icon_done);
     }
    }
    
   }
	   

	   
  @Override
   public void onDestroy()
   {
      super.onDestroy();
   }

   @Override
   public void onPause()
   {
      super.onPause();
   }

   @Override
   public void onResume()
   {
      super.onResume();
   }

}
