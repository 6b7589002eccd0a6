/*
 * Counts successes down from a fixed number. On the last one it marks the LoadTracker initialized
 * and reports the tracker to the tracker's callback. Every failure is forwarded at once and leaves
 * the count untouched.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

class CountdownCallback
  implements Callback
{
  final CountDownLatch latch;
  final int count;
  final LoadTracker group;

  CountdownCallback(LoadTracker group, int countDownTo)
  {
    this.group = group;
    this.count = countDownTo;
    // A countDownTo of 3 needs three onSuccess calls; a negative value makes the CountDownLatch
    // constructor throw.
    this.latch = new CountDownLatch(countDownTo);
  }

  @Override
  public void onFailure(Exception exception)
  {
    group.callback.onFailure(exception);
  }

  @Override
  public void onSuccess(Object obj)
  {
    this.latch.countDown();
    if (this.latch.getCount() == 0L)
    {
      this.group.initialized.set(true);
      this.group.callback.onSuccess(group);
    }
  }
}
