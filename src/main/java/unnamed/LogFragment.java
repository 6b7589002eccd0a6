/*
 * Shows a dump of the device log in a scrolling text view and lets the user save it to a
 * timestamped file in the app's external documents folder. Loading starts half a second after the
 * view is created: a posted runnable launches a background task that fills logBuffer and then the
 * text view. Saving starts from the toolbar menu. If storage permissions are missing, a dialog
 * leads to a permission request whose result, under request code 1, calls saveLog. The
 * package-private fields are shared with those helper classes.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFragment extends Fragment {
	public static final String TAG = LogFragment.class.getSimpleName();
	private View rootView;
	private Toolbar toolbar;
	private MenuItem saveItem;
	private AlertDialog.Builder dialogBuilder;
	private PhoneMainActivity mainActivity;

	private TextView logPath;
	ScrollView logScroll;
	TextView logContent;
	ProgressBar loadingProgress;
	Activity activity;
	/**
	 * Set in onAttach to the app-specific log folder ending in a slash, so a file name can be
	 * appended directly.
	 */
	private String savePath="";
	/**
	 * Null until LogcatTask fills it. A save before then throws inside saveLog's try block and
	 * shows the failure toast.
	 */
	StringBuilder logBuffer;
	AlertDialog permissionDialog;

	private void setupToolbar(){
		// toolbar is assigned only on phones in onAttach. Elsewhere no menu listener is attached
		// here.
		if(toolbar!=null) {
			toolbar.setOnMenuItemClickListener(new SaveLogMenuListener(this));
		}
	}

	final void scrollToBottom() {
		// Posted so the scroll runs after the text view has laid out its new content and its
		// bottom position is current.
		logScroll.post(new ScrollToBottomRunnable(this));
	}

	final void saveLog() {
		// The name is the current time as year-month-day_hour-minute-second with no extension. Two
		// saves in the same second use the same name, and the later one replaces the earlier file.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		String name = df.format(new Date(System.currentTimeMillis()));

		try {
			//save log file
			File folder = new File(savePath);
			// mkdir makes only the last folder and its result is ignored. The isDirectory check
			// alone decides whether anything is written, and when it fails neither toast appears.
			folder.mkdir();
			if(folder.isDirectory()){
				String fileName = name;
				File file = new File(savePath, fileName);
				FileOutputStream out = new FileOutputStream(file);
				try {
					// getBytes encodes with the platform default charset.
					out.write(logBuffer.toString().getBytes());
				} finally {
					out.close();
				}

				// savePath already ends with a slash, so this shows the full file path.
				logPath.setText("File path : " + savePath + fileName);
				logPath.setVisibility(View.VISIBLE);
				Toast.makeText(activity, "Save success!!", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "Save failed!!", Toast.LENGTH_LONG).show();
		}
	}


	final void showPermissionDialog(){
		try{
			dialogBuilder = new AlertDialog.Builder(activity);
			// Not cancelable, so the dialog closes only through the OK view, whose listener
			// dismisses it and requests the permissions.
			dialogBuilder.setCancelable(false);
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			View view = layoutInflater.inflate(R.layout.alertdialog_request_write_storage_permission, null);
			TextView ok = (TextView)view.findViewById(R.id.ok);
			ok.setOnClickListener(new StoragePermissionClickListener(this));
			dialogBuilder.setView(view);
			permissionDialog=dialogBuilder.create();
			permissionDialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * SaveLogMenuListener requires both this and hasWritePermission to be true before it saves
	 * directly.
	 */
	final boolean hasReadPermission() {
		return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}
	final boolean hasWritePermission() {
		return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		if (AppGlobals.isPhone) {
			mainActivity = (PhoneMainActivity) activity;
			toolbar = mainActivity.getToolbar();
		}
		// App-specific documents directory plus /log/. saveLog creates that last folder when it
		// first writes.
		savePath = this.activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()+"/log/";
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater){
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.menu_save, menu);
		// Keeps the first item of the inflated save menu.
		saveItem = menu.getItem(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_log, container, false);
		logScroll = (ScrollView) rootView.findViewById(R.id.log_scroll);
		logContent = (TextView) rootView.findViewById(R.id.log_content);
		logPath = (TextView) rootView.findViewById(R.id.log_path);
		loadingProgress = (ProgressBar) rootView.findViewById(R.id.log_loading_progressbar);
		setupToolbar();
		// Waits 500 ms on a Handler created on the calling thread, then LogLoadRunnable starts
		// LogcatTask.
		new Handler().postDelayed(new LogLoadRunnable(this), 500);
		return rootView;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Request code 1 matches the one StoragePermissionClickListener uses. Only
		// grantResults[0], the first permission requested there (read), is checked before saving.
		switch (requestCode) {
			case 1: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "Write storage permission granted!");
					saveLog();
				} else {
					Log.d(TAG, "Write storage permission denied!");
				}
				return;
			}
		}
	}
}
