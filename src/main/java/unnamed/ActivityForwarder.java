/*
 * Tells the LoadTracker which Activity is current, passing along the activity from each create,
 * start and resume event. The other lifecycle events are not overridden here.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

class ActivityForwarder extends ActivityLifecycleListener
{
  final LoadTracker target;

  ActivityForwarder(LoadTracker tracker)
  {
    this.target = tracker;
  }

  @Override
  public void onStarted(Activity activity)
  {
    target.setCurrentActivity(activity);
  }

  @Override
  public void onCreated(Activity activity, Bundle savedInstanceState)
  {
    target.setCurrentActivity(activity);
  }

  @Override
  public void onResumed(Activity activity)
  {
    target.setCurrentActivity(activity);
  }
}
