/*
 * When run, scrolls the fragment's login scroll view down to the bottom edge of the extra view,
 * reaching the fragment through the given focus listener.
 */
package unnamed;

class PasswordNoAccountScrollRunnable implements Runnable {
	final LoginPasswordFocusListener focusListener;

	PasswordNoAccountScrollRunnable(LoginPasswordFocusListener focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void run() {
		focusListener.loginFragment.scrollView.scrollTo(0, focusListener.loginFragment.extraView.getBottom());
	}
}
