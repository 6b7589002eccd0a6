/*
 * When run, scrolls the login scroll view so the extra view's bottom edge becomes the top offset,
 * using the fragment held by the focus listener.
 */
package unnamed;

class PasswordScrollRunnable implements Runnable {
	final LoginPasswordFocusListener focusListener;

	PasswordScrollRunnable(LoginPasswordFocusListener focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void run() {
		focusListener.loginFragment.scrollView.scrollTo(0, focusListener.loginFragment.extraView.getBottom());
	}
}
