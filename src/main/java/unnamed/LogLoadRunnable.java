/*
 * When run, starts a new LogcatTask for the fragment. LogFragment posts it with a 500 ms delay.
 */
package unnamed;

class LogLoadRunnable implements Runnable {
	final LogFragment logFragment;

	LogLoadRunnable(LogFragment logFragment) {
		this.logFragment = logFragment;
	}

	@Override
	public void run() {
		new LogcatTask(logFragment).execute();
	}
}
