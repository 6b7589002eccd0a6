package unnamed;

import android.view.MenuItem;

class SaveLogMenuListener implements MenuItemClickListener {
	private static JoinPointSignature methodSignature;

	static {
		initSignature();
	}

	final LogFragment logFragment;

	SaveLogMenuListener(LogFragment logFragment) {
		this.logFragment = logFragment;
	}

	private static void initSignature() {
		JoinPointFactory factory = new JoinPointFactory("LogFragment.java", SaveLogMenuListener.class);
		methodSignature = factory.makeSignature("method-execution", factory.makeMethodInfo("1", "onMenuItemClick", "com.telvetor.fragment.LogFragment$2", "android.view.MenuItem", "item", "", "boolean"), 118);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(methodSignature, this, this, item);
		AspectRegistry.getAspect().exit(joinPoint);
		if (logFragment.hasReadPermission() && logFragment.hasWritePermission()) {
			logFragment.saveLog();
		} else {
			logFragment.showPermissionDialog();
		}

		return false;
	}
}
