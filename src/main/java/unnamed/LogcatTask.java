/*
 * Loads a one-time dump of the device log for LogFragment off the main thread. onPreExecute blocks
 * touches on the activity window and shows the progress bar. The background step runs logcat -d
 * and writes several device build fields, then every log line, into the fragment's logBuffer.
 * onPostExecute puts that text in the view, scrolls to the bottom, restores touch and hides the
 * progress bar. The fragment's buffer is the state passed from the background step to the
 * main-thread step.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class LogcatTask extends AsyncTask<String, Void, Boolean> {
	final LogFragment logFragment;

	LogcatTask(LogFragment logFragment) {
		this.logFragment = logFragment;

	}

	/**
	 * Returns true in every case. An IOException during reading is only printed, and the lines
	 * appended so far stay in the buffer.
	 */
	protected Boolean readLogcat(String... urls) {
		Process process = null;
		BufferedReader bufferedReader = null;
		try {
			// -d makes logcat dump its current buffer and exit, so readLine eventually returns
			// null and the loop ends.
			process = Runtime.getRuntime().exec("logcat -d");
			bufferedReader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			// A new builder on each run replaces any buffer from an earlier load.
			logFragment.logBuffer = new StringBuilder();
			logFragment.logBuffer.append("BOARD : " + Build.BOARD + "\n");
			logFragment.logBuffer.append("BRAND : " + Build.BRAND + "\n");
			logFragment.logBuffer.append("DEVICE : " + Build.DEVICE + "\n");
			logFragment.logBuffer.append("DISPLAY : " + Build.DISPLAY + "\n");
			logFragment.logBuffer.append("ID : " + Build.ID + "\n");
			logFragment.logBuffer.append("MANUFACTURER : " + Build.MANUFACTURER + "\n");
			logFragment.logBuffer.append("MODEL : " + Build.MODEL + "\n");
			logFragment.logBuffer.append("PRODUCT : " + Build.PRODUCT + "\n");
			logFragment.logBuffer.append("USER : " + Build.USER + "\n");
			logFragment.logBuffer.append("TAGS : " + Build.TAGS + "\n");
			logFragment.logBuffer.append("TYPE : " + Build.TYPE + "\n");
			logFragment.logBuffer.append("VERSION.SDK_INT : " + Build.VERSION.SDK_INT + "\n");
			logFragment.logBuffer.append("VERSION.RELEASE : " + Build.VERSION.RELEASE + "\n");
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				// The newline is added back because readLine strips it.
				logFragment.logBuffer.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Ends the logcat process even when reading stopped early on an exception.
			if (process != null) {
				process.destroy();
			}
		}
		return true;
	}

	protected void updateLogView(Boolean success) {
		logFragment.logContent.setText(logFragment.logBuffer.toString());
		logFragment.scrollToBottom();
		// Clears the FLAG_NOT_TOUCHABLE set in onPreExecute. Without this step the window keeps
		// ignoring touches.
		logFragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		logFragment.loadingProgress.setVisibility(View.GONE);
	}

	protected void onTaskCancelled(Boolean success) {
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return readLogcat(params);
	}

	@Override
	protected void onCancelled(Boolean aBoolean) {
		onTaskCancelled(aBoolean);
	}

	@Override
	protected void onPostExecute(Boolean aBoolean) {
		updateLogView(aBoolean);
	}

	@Override
	protected void onPreExecute() {
		logFragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		logFragment.loadingProgress.setVisibility(View.VISIBLE);
	}
}
