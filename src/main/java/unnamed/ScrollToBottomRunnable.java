/*
 * When run, smoothly scrolls the log view down to the bottom edge of the log text. LogFragment
 * posts it after setting new text.
 */
package unnamed;

class ScrollToBottomRunnable implements Runnable {
	final LogFragment logFragment;

	ScrollToBottomRunnable(LogFragment logFragment) {
		this.logFragment = logFragment;
	}

	@Override
	public void run() {
		logFragment.logScroll.smoothScrollTo(0, logFragment.logContent.getBottom());
	}
}
