/*
 * Adapts an ActivityLifecycleListener to Application.ActivityLifecycleCallbacks, forwarding each
 * of the seven activity events to the matching listener method with the same arguments.
 * ActivityCallbackRegistry creates one adapter per registered listener and hands it to the
 * Application, which then calls these methods. Nothing is stored between calls, so events reach
 * the listener in whatever order the platform delivers them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class LifecycleCallbackAdapter
  implements Application.ActivityLifecycleCallbacks
{
  final ActivityCallbackRegistry registry;
  final ActivityLifecycleListener listener;

  LifecycleCallbackAdapter(ActivityCallbackRegistry registry, ActivityLifecycleListener activityLifecycleListener)
  {
    this.registry = registry;
    this.listener = activityLifecycleListener;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle)
  {
    this.listener.onCreated(activity, bundle);
  }

  @Override
  public void onActivityDestroyed(Activity activity)
  {
    this.listener.onDestroyed(activity);
  }

  @Override
  public void onActivityPaused(Activity activity)
  {
    this.listener.onPaused(activity);
  }

  @Override
  public void onActivityResumed(Activity activity)
  {
    this.listener.onResumed(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
  {
    // The same Bundle the platform saves is passed on, so the listener can add state to it.
    this.listener.onSaveInstanceState(activity, bundle);
  }

  @Override
  public void onActivityStarted(Activity activity)
  {
    this.listener.onStarted(activity);
  }

  @Override
  public void onActivityStopped(Activity activity)
  {
    this.listener.onStopped(activity);
  }
}
