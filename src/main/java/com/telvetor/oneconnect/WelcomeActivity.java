/*
 * Shows the first screen: it sets up a full-screen portrait layout, then after a 1.5 second
 * delayed message either shows a swipeable welcome pager or goes straight to PhoneMainActivity.
 * onCreate finds all views, hides the description and the next button, and posts message 0 to a
 * WelcomeHandler built with this activity. applyScreenLayout picks the path from
 * AppGlobals.animationsEnabled, which comes from AppSettings.isWelcome(). proceedToMain clears
 * that welcome setting and starts the main screen. Helper classes such as the handler and
 * listeners get this activity, and the static accessors let code outside the class reach its
 * private views and label.
 */
package com.telvetor.oneconnect;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.viewpagerindicator.IconPageIndicator;
import com.telvetor.multy.oneconnect.R;

import java.util.Date;
import java.util.Locale;

import unnamed.AppGlobals;
import unnamed.AppSettings;
import unnamed.AspectHelper;
import unnamed.ConfigBuilder;
import unnamed.FileLogger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.LoadTracker;
import unnamed.OptionsBuilder;
import unnamed.WelcomeHandler;
import unnamed.WelcomeNextClickListener;
import unnamed.WelcomePageChangeListener;
import unnamed.WelcomePagerAdapter;

public class WelcomeActivity extends Activity {

	private RelativeLayout logoArea;
	private ImageView backgroundLogo;
	private ImageView backgroundLogoAlt;

	private ViewPager viewPager;
	private IconPageIndicator viewPagerIndicator;
	private RippleView startRipple;
	private TextView startText;
	private WelcomePagerAdapter pagerAdapter;

	private TextView splashDescription;

	private Handler delayHandler = new WelcomeHandler(this);
	private static int sdkVersion;
	private Date startTime = new Date();
	private SpannableString startLabel;

	/**
	 * Static parts for the onResume and onPause executions, built once in the static initializer
	 * and combined with the instance in each call to form the JoinPoint passed to the aspect.
	 */
	private static JoinPoint.StaticPart resumeJoinPoint = null;
	private static JoinPoint.StaticPart pauseJoinPoint = null;

	private static final String TAG = WelcomeActivity.class.getSimpleName();

	static {
		initJoinPoints();
	}

	// Builds the static join points through which onResume and onPause
	// executions are reported to the aspect
	private static void initJoinPoints() {
		// Signature modifier "4" is Modifier.PROTECTED, matching the protected onResume and
		// onPause below.
		Factory factory = new Factory("WelcomeActivity.java", WelcomeActivity.class);
		resumeJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onResume", "com.telvetor.oneconnect.WelcomeActivity", "", "", "",
						"void"), 214);
		pauseJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onPause", "com.telvetor.oneconnect.WelcomeActivity", "", "", "",
						"void"), 219);
	}

	/*
	 * Android Lifecycle Methods
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// LoadTracker is set up with options that have enabled set to false, and it logs through a
		// FileLogger.
		LoadTracker.init(this, new ConfigBuilder().withOptions(new OptionsBuilder().setEnabled(false).build()).build(),
				new FileLogger());

		// Keeps the display awake during the welcome flow; proceedToMain clears this flag before
		// leaving.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Stored in a static so onWindowFocusChanged can branch on the same API level check.
		sdkVersion = android.os.Build.VERSION.SDK_INT;

		AppGlobals.lastSsid = android.os.Build.MODEL;
		AppGlobals.displayLanguage = Locale.getDefault().getDisplayLanguage();

		// Hide the status and navigation bars; immersive mode from API 19 on
		if (sdkVersion >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
		            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		            );
		} else {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			        | View.SYSTEM_UI_FLAG_FULLSCREEN);
		}

		float x = getResources().getDisplayMetrics().density;
		AppGlobals.screenWidthDp = (int) (x * 160f);
		AppGlobals.isPhone = true;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

		setContentView(R.layout.activity_welcome);

		logoArea = (RelativeLayout) findViewById(R.id.welcome_logo_area);

		backgroundLogo = (ImageView) findViewById(R.id.welcome_bg_logo);
		backgroundLogoAlt = (ImageView) findViewById(R.id.welcome_bg_logo_c);
		Log.d(TAG, "BuildConfig.CUSTOMIZATION:true");

		// Only the alternate background logo is shown; the default one is removed from layout.
		backgroundLogo.setVisibility(View.GONE);
		backgroundLogoAlt.setVisibility(View.VISIBLE);

		viewPager = (ViewPager) findViewById(R.id.welcome_view_pager);
		viewPagerIndicator = (IconPageIndicator) findViewById(R.id.welcome_view_pager_indicator);

		startRipple = (RippleView) findViewById(R.id.welcome_start_ripple);

		startText = (TextView) findViewById(R.id.welcome_start);
		startLabel = new SpannableString(getResources().getString(
				R.string.button_text_next));
		// The underline covers the whole label, from index 0 to its length.
		startLabel.setSpan(new UnderlineSpan(), 0, startLabel.length(), 0);
		startText.setText(startLabel);

		splashDescription = (TextView) findViewById(R.id.welcome_splash_description);
		
		// Both stay hidden until applyScreenLayout decides whether the pager is shown.
		splashDescription.setVisibility(View.GONE);
		startRipple.setVisibility(View.GONE);

		startRipple.setOnRippleCompleteListener(new WelcomeNextClickListener(this));

		pagerAdapter = new WelcomePagerAdapter(this);

		// Keeps two pages on each side of the current one alive, so swiping does not rebuild
		// neighbouring pages.
		viewPager.setOffscreenPageLimit(2);
		viewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));

		// loadWelcome runs before isWelcome is read, so the flag used for the pager-or-main choice
		// is taken from stored settings.
		AppSettings.getInstance(this).loadWelcome();

		AppGlobals.animationsEnabled = AppSettings.getInstance(this).isWelcome();

		scheduleSplashTimeout();
	}

	@Override
	protected void onPause() {
		// Reports this onPause execution to the aspect before the framework call runs.
		JoinPoint joinPoint = Factory.makeJP(
				pauseJoinPoint, this, this);
		AspectHelper.getAspect().logJoinPoint(joinPoint);
		super.onPause();
	}

	@Override
	protected void onResume() {
		JoinPoint joinPoint = Factory.makeJP(
				resumeJoinPoint, this, this);
		AspectHelper.getAspect().logJoinPoint(joinPoint);
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Sets the hidden bars again each time the window regains focus on API 19 and later;
		// sticky immersive lets bars swiped in by the user hide again by themselves.
		if (sdkVersion >= 19 && hasFocus) {
			getWindow()
			.getDecorView()
			.setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
		            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					);
		}
	}

	/*
	 * Custom Actions
	 */

	private void scheduleSplashTimeout() {
		// Message 0 with a 1500 ms delay is the splash timeout that WelcomeHandler receives; the
		// handler is tied to this activity through the instance passed at construction.
		Message msg = new Message();
		msg.what = 0;

		delayHandler.sendMessageDelayed(msg, 1500);
	}

	@Override
	public void onBackPressed() {
		// Not supported
		return;
	}

	/**
	 * Used through reapplyScreenLayout; if AppGlobals.isPhone is false, nothing happens. The
	 * bundle carries isPhone under "SCREEN_SIZE" for the next activity.
	 */
	private void applyScreenLayout() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("SCREEN_SIZE", AppGlobals.isPhone);

		if (AppGlobals.isPhone) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

			// With animations enabled, the pager, its indicator and the next button appear and the
			// logo area is removed; otherwise the activity hands off to PhoneMainActivity and
			// finishes so the user cannot come back to it.
			if (AppGlobals.animationsEnabled) {
				splashDescription.setVisibility(View.GONE);
				viewPager.setAdapter(pagerAdapter);
				viewPagerIndicator.setViewPager(viewPager);
				startRipple.setVisibility(View.VISIBLE);
				logoArea.setVisibility(View.GONE);
			} else {
				splashDescription.setVisibility(View.GONE);
				Intent intent = new Intent(this, PhoneMainActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * Turns the welcome setting off, so a later loadWelcome and isWelcome can route straight to
	 * the main screen, then launches PhoneMainActivity with the same "SCREEN_SIZE" extra and
	 * finishes.
	 */
	public void proceedToMain() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("SCREEN_SIZE", AppGlobals.isPhone);

		AppSettings.getInstance(this).setWelcome(false);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (AppGlobals.isPhone) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			Intent intent = new Intent(this, PhoneMainActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		}
	}

	/*
	 * Setters and Getters
	 */

	public static void reapplyScreenLayout(WelcomeActivity activity) {
		activity.applyScreenLayout();
	}

	public static TextView getStartText(WelcomeActivity activity) {
		return activity.startText;
	}

	public static RippleView getStartRipple(WelcomeActivity activity) {
		return activity.startRipple;
	}

	public static TextView getSplashDescription(WelcomeActivity activity) {
		return activity.splashDescription;
	}

	public static ViewPager getViewPager(WelcomeActivity activity) {
		return activity.viewPager;
	}

	public static SpannableString getStartLabel(WelcomeActivity activity) {
		return activity.startLabel;
	}

	/**
	 * Replaces the stored label and returns the new value; startText is not updated here.
	 */
	public static SpannableString setStartLabel(WelcomeActivity activity,
			SpannableString startLabel) {
		activity.startLabel = startLabel;
		return activity.startLabel;
	}
}
