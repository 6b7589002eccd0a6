/*
 * Shows a form for entering and confirming a new admin password, recolouring each field, its hint
 * and its error text, and turning the submit button on or off as the input changes. onAttach picks
 * the minimum length, the validator pattern, the length message and the hint from the device
 * model. onCreateView then inflates the layout and passes the fragment to separate listener
 * classes, which read and write its package-visible fields directly. passwordInvalid and
 * confirmInvalid drive the submit button. The four *MessageShown and *ErrorShown flags record
 * which field shows an error, so that focus and text listeners can repaint it. onResume and
 * onPause log through AspectHelper, using static descriptors built once in the static initializer.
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
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.android.jni.model.AddExtenderInfoProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class AdminPasswordFragment extends Fragment {

    /**
     * Static method descriptors built once by initJoinPoints. onResume and onPause turn theirs
     * into a per-call JoinPoint before logging.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private View rootView;

    static {
        // Runs at class load, so the descriptors exist before any lifecycle method builds a join
        // point from them.
        initJoinPoints();
    }

    static final String TAG = AdminPasswordFragment.class.getSimpleName();
    /**
     * onAttach sets navigationManager and toolbar only when AppGlobals.isPhone is true, so on
     * other devices both stay null and setupToolbar skips its work.
     */
    DeviceController navigationManager;
    Toolbar toolbar;
    private MenuItem menuItem;

    /**
     * Both start true so that the submit button stays off until a validation path reports both
     * fields valid.
     */
    boolean passwordInvalid = true;
    boolean confirmInvalid = true;
    /**
     * The MessageShown pair is set by updatePasswordState and updateConfirmState, and the
     * ErrorShown pair by updatePasswordField and updateConfirmField. PasswordFocusListener and
     * PasswordTextWatcher read both pairs to decide colours and the submit state.
     */
    boolean passwordMessageShown = false;
    boolean confirmMessageShown = false;
    boolean passwordErrorShown = false;
    boolean confirmErrorShown = false;
    InputMethodManager inputMethodManager;
    EditText passwordEditor, confirmEditor, invisibleEditText;
    TextView passwordTitle, confirmTitle;
    TextView passwordHint;
    TextView confirmHint;
    private TextView passwordError;
    TextView confirmError;
    RippleView submitRipple;
    Button submitButton;
    private TextView ignoreText;
    Activity activity;
    InputValidator passwordValidator;
    /**
     * Defaults to 4 and is overwritten in onAttach. SubmitRippleListener compares the length of
     * both fields against it.
     */
    int minPasswordLength = 4;
    /**
     * Shown under both fields whenever either field is shorter than minPasswordLength. hintText is
     * the placeholder text for both editors.
     */
    String lengthMessage = "";
    private String hintText ="";
    private AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    LinearLayout extraView;
    AddExtenderInfoProfile extenderInfoProfile;
    /**
     * Set and started by IgnoreTextClickListener when the extender feature value matches.
     */
    AdminPasswordExtenderStatusTask addExtenderTask;
    PhoneMainActivity mainActivity;
    ProgressBar progressBar;
    ScrollView scrollView;
    /**
     * The host activity, cast in onAttach. Used to switch screens when the user skips this step.
     */
    ProfileEditCallback fragmentSwitcher;
    GatewayPasswordDb sessionHelper;

    public AdminPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ProfileEditCallback, or this cast throws
        // ClassCastException during attach.
        fragmentSwitcher = (ProfileEditCallback) activity;
        inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only phone hosts are cast to PhoneMainActivity and asked for their device controller and
        // toolbar.
        if(AppGlobals.isPhone){
            mainActivity = (PhoneMainActivity) activity;
            navigationManager = mainActivity.getDeviceController();
            toolbar = mainActivity.getToolbar();
        }
        sessionHelper = new GatewayPasswordDb(activity);
        this.activity = activity;

        // A single validator instance is shared with PasswordTextWatcher, which calls
        // hasNonAsciiChar or hasInvalidChar and meetsPasswordRule on every edit.
        passwordValidator = new InputValidator();
        // Supported models need 6 characters and clear the pattern, because their text is checked
        // by hasNonAsciiChar instead. Other models need 4 characters and reject any
        // of ' ` " < > ^ $ &. The length message and hint are chosen to match the length.
        if(ModelUtil.isSupportedModel(AppGlobals.deviceName)){
            minPasswordLength = 6;
            passwordValidator.setPattern("");
            lengthMessage = activity.getResources().getString(R.string.edittext_length_required_6);
            hintText = activity.getResources().getString(R.string.change_password_fragment_edittext_hint_6);
        }
        else{
            minPasswordLength = 4;
            passwordValidator.setPattern("['`\"<>^$&]");
            lengthMessage = activity.getResources().getString(R.string.edittext_length_required_4);
            hintText = activity.getResources().getString(R.string.change_password_fragment_edittext_hint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_transparent, menu);
        // The first item of menu_transparent is disabled as soon as it is inflated, so the toolbar
        // offers no action on this screen.
        menuItem = menu.getItem(0);
        menuItem.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_admin_password, container, false);
        setupToolbar();
        scrollView = (ScrollView) rootView.findViewById(R.id.newAdminPassword_scroll_view);
        extraView = (LinearLayout) rootView.findViewById(R.id.newAdminPassword_extra_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.newAdminPassword_loading_progressbar);
        // Clears FLAG_NOT_TOUCHABLE so the window takes touches once this view is built. The
        // progress bar is hidden until needed.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.GONE);

        submitButton = (Button) rootView.findViewById(R.id.submit_button);
        submitRipple = (RippleView) rootView.findViewById(R.id.submit_button_ripple);
        // The button and its ripple start disabled and grey. The text, focus and submit handlers
        // switch them on only when the flags allow it.
        submitRipple.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setTextColor(activity.getResources().getColor(R.color.button_text_disable));
        submitButton.setBackgroundResource(R.drawable.button_grey_bg);
        // Submission is driven by the end of the ripple animation, not by a plain click on the
        // button.
        submitRipple.setOnRippleCompleteListener(new SubmitRippleListener(this));

        ignoreText = (TextView) rootView.findViewById(R.id.ignore_text);
        SpannableString spanStr = new SpannableString(activity.getResources().getString(R.string.button_text_ignore));
        // The underline spans the whole string, from 0 to its length.
        spanStr.setSpan(new UnderlineSpan(), 0, spanStr.length(), 0);
        ignoreText.setText(spanStr);
        ignoreText.setOnClickListener(new IgnoreTextClickListener(this));

        passwordTitle = (TextView) rootView.findViewById(R.id.admin_password_title);
        confirmTitle = (TextView) rootView.findViewById(R.id.admin_password_confirm_title);
        invisibleEditText = (EditText) rootView.findViewById(R.id.invisible_edittext);
        // The hidden editor is disabled, but it still gets its own focus listener below.
        invisibleEditText.setEnabled(false);
        passwordHint = (TextView) rootView.findViewById(R.id.admin_password_editor_hint);
        confirmHint = (TextView) rootView.findViewById(R.id.admin_password_confirm_editor_hint);
        // Both length hints stay hidden until a field gains focus. PasswordFocusListener then
        // shows the password hint.
        passwordHint.setVisibility(View.GONE);
        confirmHint.setVisibility(View.GONE);
        passwordError = (TextView) rootView.findViewById(R.id.admin_password_editor_error);
        confirmError = (TextView) rootView.findViewById(R.id.admin_password_confirm_editor_error);
        passwordEditor = (EditText) rootView.findViewById(R.id.admin_password_editor);
        confirmEditor = (EditText) rootView.findViewById(R.id.admin_password_confirm_editor);

        passwordEditor.setHint(hintText);
        // With the Done action, pressing Done in the password field moves focus to the confirm
        // field through PasswordEditorActionListener.
        passwordEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordEditor.setOnFocusChangeListener(new PasswordFocusListener(this));
        passwordEditor.setOnEditorActionListener(new PasswordEditorActionListener(this));
        passwordEditor.addTextChangedListener(new PasswordTextWatcher(this));

        // The confirm field uses the same hint and Done action, with its own focus, editor-action
        // and text listeners.
        confirmEditor.setHint(hintText);
        confirmEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        confirmEditor.setOnFocusChangeListener(new AdminPasswordFocusListener(this));
        confirmEditor.setOnEditorActionListener(new AdminPasswordEditorActionListener(this));
        confirmEditor.addTextChangedListener(new AdminPasswordTextWatcher(this));

        invisibleEditText.setOnFocusChangeListener(new AdminPasswordConfirmFocusListener(this));

        return rootView;
    }

    private void setupToolbar() {
        // toolbar is null off phones. The method is called from both onCreateView and onResume, so
        // the navigation icon and listener are applied again on each resume.
        if(toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.transparent);
            toolbar.setNavigationOnClickListener(new AdminPasswordNoOpNavigationClickListener(this));
        }
    }

    // signatures of the traced lifecycle methods
    private static void initJoinPoints() {
        // The factory is bound to this class. Each makeSJP pairs the method-execution kind with
        // the signature of a public, argument-less void method.
        Factory joinPointFactory = new Factory("AdminPasswordFragment.java", AdminPasswordFragment.class);
        int line = 147;
        onBackPressedJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.AdminPasswordFragment", "", "", "", "void"), line);
        onResumeJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onResume", "com.telvetor.fragment.AdminPasswordFragment", "", "", "", "void"), 151);
        onPauseJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onPause", "com.telvetor.fragment.AdminPasswordFragment", "", "", "", "void"), 158);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard using the window token of the toolbar, which onAttach assigns
        // only on phones.
        inputMethodManager.hideSoftInputFromWindow(toolbar.getApplicationWindowToken(), 0);
    }

    /**
     * Builds a dialog that can't be cancelled, so only its OK view, handled by
     * SameDefaultPasswordOkListener, closes it. The dialog is kept in the dialog field so that
     * onPause and the OK listener can dismiss it. Any exception is printed and swallowed, leaving
     * the form as it was.
     */
    final void showSamePasswordDialog(){
        try{
            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(false);
            View rootView = activity.getLayoutInflater().inflate(R.layout.alertdialog_same_default_password, null);
            TextView ok = (TextView)rootView.findViewById(R.id.ok);
            ok.setOnClickListener(new SameDefaultPasswordOkListener(this));
            dialogBuilder.setView(rootView);
            dialog = dialogBuilder.create();
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On invalid input, turns submit off, shows str in red and marks the password field invalid.
     * On valid input, turns submit on whatever the state of the confirm field, and recolours
     * without hiding the error view. Because the last call decides the button, callers follow it
     * with updateConfirmState, as SubmitRippleListener does with two (true, "") calls.
     */
    final void updatePasswordState(boolean isPasswordValid, String str){
        if(!isPasswordValid){
            submitButton.setEnabled(false);
            submitRipple.setEnabled(false);
            submitButton.setTextColor(activity.getResources().getColor(R.color.button_text_disable));
            submitButton.setBackgroundResource(R.drawable.button_grey_bg);
            passwordError.setText(str);
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            passwordTitle.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            passwordHint.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_error);

            passwordInvalid = true;
            passwordMessageShown = true;
        }
        else{
            submitButton.setEnabled(true);
            submitRipple.setEnabled(true);
            submitButton.setTextColor(activity.getResources().getColor(R.color.button_text));
            submitButton.setBackgroundResource(R.drawable.button_bg);
            passwordError.setText(str);
            passwordError.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            passwordTitle.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            passwordHint.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_pass);

            passwordInvalid = false;
            passwordMessageShown = false;
        }
    }

    /**
     * The same as updatePasswordState, but applied to the confirm views and to confirmInvalid and
     * confirmMessageShown.
     */
    final void updateConfirmState(boolean isConfirmValid, String str){
        if(!isConfirmValid){
            submitButton.setEnabled(false);
            submitRipple.setEnabled(false);
            submitButton.setTextColor(activity.getResources().getColor(R.color.button_text_disable));
            submitButton.setBackgroundResource(R.drawable.button_grey_bg);
            confirmError.setText(str);
            confirmError.setVisibility(View.VISIBLE);
            confirmError.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            confirmTitle.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            confirmHint.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_error);

            confirmInvalid = true;
            confirmMessageShown = true;
        }
        else{
            submitButton.setEnabled(true);
            submitRipple.setEnabled(true);
            submitButton.setTextColor(activity.getResources().getColor(R.color.button_text));
            submitButton.setBackgroundResource(R.drawable.button_bg);
            confirmError.setText(str);
            confirmError.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            confirmTitle.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            confirmHint.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_pass);

            confirmInvalid = false;
            confirmMessageShown = false;
        }
    }

    /**
     * Recolours the password field like updatePasswordState but never touches the submit button or
     * passwordInvalid. It tracks passwordErrorShown instead, which PasswordTextWatcher uses for
     * character errors.
     */
    final void updatePasswordField(boolean isPasswordValid, String str){
        if(!isPasswordValid){
            passwordError.setText(str);
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            passwordTitle.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            passwordHint.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_error);

            passwordErrorShown = true;
        }
        else{
            passwordError.setText(str);
            passwordError.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            passwordTitle.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            passwordHint.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            passwordEditor.setBackgroundResource(R.drawable.pwd_shadow_pass);

            passwordErrorShown = false;
        }
    }

    /**
     * Despite its parameter name, this acts only on the confirm views and sets confirmErrorShown.
     * Like updatePasswordField, it leaves the submit button and confirmInvalid alone.
     */
    final void updateConfirmField(boolean isPasswordValid, String str){
        if(!isPasswordValid){
            confirmError.setText(str);
            confirmError.setVisibility(View.VISIBLE);
            confirmError.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            confirmTitle.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            confirmHint.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
            confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_error);

            confirmErrorShown = true;
        }
        else{
            confirmError.setText(str);
            confirmError.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            confirmTitle.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            confirmHint.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
            confirmEditor.setBackgroundResource(R.drawable.pwd_shadow_pass);

            confirmErrorShown = false;
        }
    }

    @Override
    public void onResume() {
        // The call is logged before super.onResume runs.
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onResume();
        // Applies the toolbar icon and no-op navigation listener again each time the fragment
        // comes back.
        setupToolbar();
    }

    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(joinPoint);
        super.onPause();
        // dialog stays null until showSamePasswordDialog first runs. After that, an open dialog is
        // closed whenever the fragment pauses.
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
