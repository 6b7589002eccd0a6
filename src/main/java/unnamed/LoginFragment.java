/*
 * Builds the login screen for a device: account and password fields, a remember-me box, a model
 * caption, the logo, a privacy link and a ripple-wrapped login button. Views and flags are
 * package-private fields so the helper listeners, watchers and tasks wired up in onCreateView can
 * read and change them. showValidation switches the button, error text and field backgrounds
 * between the valid and error looks. The lifecycle hooks register with the host's presenter,
 * toggle AppGlobals.showProgress and log pause and resume through the shared aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.telvetor.android.jni.model.AddExtenderInfoProfile;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class LoginFragment extends Fragment implements SocketChangeListener {

	static final String TAG = LoginFragment.class.getSimpleName();

	/**
	 * Static descriptions of lifecycle methods, built once in initJoinPoints and used to create a
	 * join point on each call.
	 */
	private static JoinPoint.StaticPart onPauseJoinPoint = null;
	private static JoinPoint.StaticPart onResumeJoinPoint = null;
	private static JoinPoint.StaticPart onBackPressedJoinPoint = null;

	LoginExtenderStatusTask navigationHandler;
	GatewayPasswordDb sessionManager;
	DeviceController navigator;
	AddExtenderInfoProfile extenderProfile;

	InputMethodManager inputManager;
	Activity activity;
	InputValidator inputValidator;
	private View rootView;
	private TextView modelText;
	ProgressBar loadingProgress;
	TextView passwordHint;
	TextView passwordError;
	private ImageView logoImage;
	TextView privacyText;
	RippleView loginRipple;
	Button loginButton;
	CheckBox rememberCheck;
	LinearLayout extraView;
	Toolbar toolbar;
	ScrollView scrollView;
	EditText invisibleEdit;
	private LinearLayout rememberLayout;
	private int paddingLevel = 4;
	private boolean initialized = false;
	/**
	 * Set on the first account focus, so the extra view is shown and scrolled to only once per
	 * fragment instance.
	 */
	boolean accountScrolled = false;
	/**
	 * AccountTextWatcher ORs this with passwordInvalid. Either one being true keeps the
	 * unsupported-character error shown.
	 */
	boolean accountInvalid = false;
	boolean passwordInvalid = false;
	EditText passwordEdit = null;
	EditText accountEdit = null;
	ProfileEditCallback callbacks;
	private PhoneMainActivity mainActivity;


	static {
		initJoinPoints();
	}

	/**
	 * valid=true enables the button, sets the message (an empty string clears it) and uses the
	 * selected label colors. The highlighted background goes on the account field when isLoggedIn
	 * is true, otherwise on the password field. valid=false disables the button, makes the error
	 * visible in the error color and gives the password field the error background.
	 */
	final void showValidation(boolean valid, String message){
		if(valid){
			loginButton.setEnabled(true);
			loginButton.setTextColor(activity.getResources().getColor(R.color.button_text));
			passwordError.setText(message);
			passwordError.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
			passwordHint.setTextColor(activity.getResources().getColor(R.color.pwd_label_selected));
			if(AppGlobals.isLoggedIn){
				accountEdit.setBackgroundResource(R.drawable.pwd_shadow_pass);
				passwordEdit.setBackgroundResource(R.drawable.pwd_shadow_normal);
			}else {
				passwordEdit.setBackgroundResource(R.drawable.pwd_shadow_pass);
			}
		} else {
			loginButton.setEnabled(false);
			loginButton.setTextColor(activity.getResources().getColor(R.color.button_text_disable));
			passwordError.setText(message);
			passwordError.setVisibility(View.VISIBLE);
			passwordError.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
			passwordHint.setTextColor(activity.getResources().getColor(R.color.pwd_edit_error));
			passwordEdit.setBackgroundResource(R.drawable.pwd_shadow_error);
			// When logged in, the account field goes back to normal, so only the password field
			// carries the error look.
			if(AppGlobals.isLoggedIn){
				accountEdit.setBackgroundResource(R.drawable.pwd_shadow_normal);
			}
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("LoginFragment.java", LoginFragment.class);
		onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.telvetor.fragment.LoginFragment", "", "", "", "void"), 152);
		onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.telvetor.fragment.LoginFragment", "", "", "", "void"), 157);
		onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.LoginFragment", "", "", "", "void"), 161);
	}

	public void setupNavigation() {
		// toolbar is set only on phones in onAttach, so elsewhere no navigation icon is added.
		if (toolbar!=null) {
			toolbar.setNavigationIcon(R.drawable.icon_back);
			toolbar.setNavigationOnClickListener(new DeviceListClickListener(this));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		if(AppGlobals.isPhone) {
			mainActivity= (PhoneMainActivity) activity;
		}
		// The host activity must implement ProfileEditCallback or this cast throws
		// ClassCastException. Likewise, the PhoneMainActivity cast above requires phone hosts to
		// be that class.
		callbacks = (ProfileEditCallback) activity;
		inputManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputValidator = new InputValidator();
		// Chooses the validator pattern by model. Models accepted by ModelUtil get an empty
		// pattern; others get a regex character class of quote, backtick, angle-bracket, caret,
		// dollar and ampersand characters. paddingLevel is 4 either way.
		if (ModelUtil.isSupportedModel(AppGlobals.deviceName)) {
			paddingLevel = 4;
			inputValidator.setPattern("");
		} else {
			paddingLevel = 4;
			inputValidator.setPattern("['`\"<>^$&]");
		}
		if(AppGlobals.isPhone) {
			navigator = mainActivity.getDeviceController();
			toolbar = mainActivity.getToolbar();
		}
		sessionManager = new GatewayPasswordDb(activity);
		// Turned off while this fragment is attached; onDestroy and onDetach set it back to true.
		AppGlobals.showProgress = false;
		if(AppGlobals.isPhone) {
			// Registers this fragment as a SocketChangeListener. onDetach removes it under the
			// same isPhone check, so the two calls stay paired.
			mainActivity.getPresenter().addListener(this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.menu_transparent, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_login, container, false);
		// Depends on toolbar having been set in onAttach, which runs before onCreateView.
		setupNavigation();
		scrollView = (ScrollView) rootView.findViewById(R.id.login_scroll_view);
		extraView = (LinearLayout) rootView.findViewById(R.id.login_extra_view);
		modelText = (TextView) rootView.findViewById(R.id.login_model);
		logoImage = (ImageView) rootView.findViewById(R.id.telvetor_logo);
		logoImage.setImageResource(AppGlobals.getBrandLogo());
		rememberLayout = (LinearLayout) rootView.findViewById(R.id.login_remember_linear);
		rememberCheck = (CheckBox) rootView.findViewById(R.id.login_remember_check);
		accountEdit = (EditText) rootView.findViewById(R.id.login_account);
		passwordEdit = (EditText) rootView.findViewById(R.id.login_password);
		passwordError = (TextView) rootView.findViewById(R.id.login_password_editor_error);
		passwordHint = (TextView) rootView.findViewById(R.id.login_password_editor_hint);
		// The hint starts hidden. The account focus listener makes it invisible and the hidden
		// edit's listener makes it gone.
		passwordHint.setVisibility(View.GONE);
		// The account field and remember box are shown only when logged in. Saved credentials are
		// then filled in if the stored remember flag is true.
		if(AppGlobals.isLoggedIn){
			accountEdit.setVisibility(View.VISIBLE);
			rememberLayout.setVisibility(View.VISIBLE);
			rememberCheck.setChecked(AppSettings.getInstance(activity).isLoginRemember());
			if(rememberCheck.isChecked()){
				accountEdit.setText(AppSettings.getInstance(activity).getLoginAccount());
				passwordEdit.setText(AppSettings.getInstance(activity).getLoginPassword());
			}
		}
		// Uses the device model when one is known, and falls back to the device name when
		// deviceModel is an empty string.
		if(AppGlobals.deviceModel.equals("")) {
			modelText.setText(activity.getResources().getString(R.string.login_fragment_content)+" "+ AppGlobals.deviceName);
		}else {
			modelText.setText(activity.getResources().getString(R.string.login_fragment_content)+" "+ AppGlobals.deviceModel);
		}
		loginRipple = (RippleView) rootView.findViewById(R.id.login_button_ripple);
		loginButton = (Button) rootView.findViewById(R.id.login_button);
		loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progressbar);
		privacyText = (TextView) rootView.findViewById(R.id.privacy_policy);
		privacyText.setClickable(true);
		// LinkMovementMethod lets a tap on the anchor in the HTML text follow the link.
		privacyText.setMovementMethod(LinkMovementMethod.getInstance());
		String link = "<a href='https://www.vendor.example/privacy_policy.shtml'>" + activity.getResources().getString(R.string.privacy_policy) + "</a>";
		privacyText.setText(Html.fromHtml(link));
		invisibleEdit = (EditText) rootView.findViewById(R.id.invisible_edittext);
		// Disabled so the user can't type into it. Its focus listener only resets the password
		// styling.
		invisibleEdit.setEnabled(false);
		invisibleEdit.setOnFocusChangeListener(new InvisibleFocusListener(this));
		loginRipple.setOnRippleCompleteListener(new LoginButtonListener(this));
		// Both fields show a Done key. On the password field, LoginPasswordDoneActionListener
		// receives that action.
		accountEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		accountEdit.setOnFocusChangeListener(new AccountFocusListener(this));
		accountEdit.addTextChangedListener(new AccountTextWatcher(this));
		passwordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		passwordEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
		passwordEdit.setOnEditorActionListener(new LoginPasswordDoneActionListener(this));
		passwordEdit.addTextChangedListener(new LoginTextWatcher(this));
		return rootView;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Restores the flag that onAttach turned off.
		AppGlobals.showProgress = true;
	}

	@Override
	public void onDetach(){
		super.onDetach();
		AppGlobals.showProgress = true;
		if(AppGlobals.isPhone) {
			mainActivity.getPresenter().removeListener(this);
		}
	}

	@Override
	public void onPause() {
		// The join point is logged before the superclass call, so it records entry to onPause.
		JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
		AspectHelper.getAspect().logJoinPoint(joinPoint);
		super.onPause();
	}

	@Override
	public void onResume() {
		// Logged before the superclass call, as in onPause.
		JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
		AspectHelper.getAspect().logJoinPoint(joinPoint);
		super.onResume();
	}

}
