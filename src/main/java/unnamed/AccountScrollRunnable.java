/*
 * When run, scrolls the login scroll view so the bottom edge of the fragment's extra view becomes
 * the top offset.
 */
package unnamed;

class AccountScrollRunnable implements Runnable {
	final AccountFocusListener focusListener;

	AccountScrollRunnable(AccountFocusListener focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void run() {
		focusListener.loginFragment.scrollView.scrollTo(0, focusListener.loginFragment.extraView.getBottom());
	}
}
