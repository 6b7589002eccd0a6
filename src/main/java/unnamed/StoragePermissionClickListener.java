/*
 * Handles the OK tap in LogFragment's storage permission dialog. It logs the call, dismisses the
 * dialog and, on API 23 and later, asks for read and write storage permission with request code 1.
 * LogFragment.onRequestPermissionsResult answers that request code by saving the log.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.Manifest;
import android.os.Build;
import android.view.View;

class StoragePermissionClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart methodSignature;

	static {
		initSignature();
	}

	final LogFragment logFragment;

	StoragePermissionClickListener(LogFragment logFragment) {
		this.logFragment = logFragment;
	}

	private static void initSignature() {
		Factory factory = new Factory("LogFragment.java", StoragePermissionClickListener.class);
		methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.LogFragment$4", "android.view.View", "v", "", "void"), 182);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(methodSignature, this, this, v);
		AspectHelper.getAspect().logMethodCall(joinPoint);
		logFragment.permissionDialog.dismiss();
		// Runtime permission requests exist only from API 23, so on earlier versions the tap just
		// closes the dialog.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			logFragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}

	}
}
