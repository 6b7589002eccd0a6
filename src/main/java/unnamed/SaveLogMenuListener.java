/*
 * Handles clicks on the log screen's toolbar menu. It logs the call through the shared aspect,
 * then saves the log immediately when both read and write storage permissions are granted, or
 * shows the permission dialog otherwise. The clicked item is not checked, so any menu item leads
 * here.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class SaveLogMenuListener implements Toolbar.OnMenuItemClickListener {
	private static JoinPoint.StaticPart methodSignature;

	static {
		initSignature();
	}

	final LogFragment logFragment;

	SaveLogMenuListener(LogFragment logFragment) {
		this.logFragment = logFragment;
	}

	private static void initSignature() {
		Factory factory = new Factory("LogFragment.java", SaveLogMenuListener.class);
		methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMenuItemClick", "com.telvetor.fragment.LogFragment$2", "android.view.MenuItem", "item", "", "boolean"), 118);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		JoinPoint joinPoint = Factory.makeJP(methodSignature, this, this, item);
		AspectHelper.getAspect().logMethodCall(joinPoint);
		if (logFragment.hasReadPermission() && logFragment.hasWritePermission()) {
			logFragment.saveLog();
		} else {
			logFragment.showPermissionDialog();
		}

		// Returns false, reporting the click as not consumed.
		return false;
	}
}
