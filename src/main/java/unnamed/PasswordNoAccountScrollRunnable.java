package unnamed;

class PasswordNoAccountScrollRunnable implements Runnable {
	final PasswordFocusListener4 focusListener;

	PasswordNoAccountScrollRunnable(PasswordFocusListener4 focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void run() {
		focusListener.loginFragment.scrollView.scrollTo(0, focusListener.loginFragment.extraView.getBottom());
	}
}
