package unnamed;

import android.Manifest;
import android.os.Build;
import android.view.View;

class StoragePermissionClickListener implements View.OnClickListener {
	private static JoinPointSignature methodSignature;

	static {
		initSignature();
	}

	final LogFragment logFragment;

	StoragePermissionClickListener(LogFragment logFragment) {
		this.logFragment = logFragment;
	}

	private static void initSignature() {
		JoinPointFactory factory = new JoinPointFactory("LogFragment.java", StoragePermissionClickListener.class);
		methodSignature = factory.makeSignature("method-execution", factory.makeMethodInfo("1", "onClick", "com.telvetor.fragment.LogFragment$4", "android.view.View", "v", "", "void"), 182);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(methodSignature, this, this, v);
		AspectRegistry.getAspect().exit(joinPoint);
		logFragment.permissionDialog.dismiss();
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			logFragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}

	}
}
