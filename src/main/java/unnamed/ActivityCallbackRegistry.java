/*
 * Wraps each ActivityLifecycleListener in a LifecycleCallbackAdapter, registers that adapter with
 * the Application and records it in a set, so that unregisterAll can detach every callback it
 * added. Register and unregister must go through the same instance, because only its set knows
 * which callbacks were added.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class ActivityCallbackRegistry
{
    private final Application application;
    /**
     * Holds the adapters handed to the Application. Entries stay here after unregisterAll, so a
     * second call unregisters them again.
     */
    private final Set callbacks;

    ActivityCallbackRegistry(Application application)
    {
        this.callbacks = new HashSet();
        this.application = application;
    }

    @TargetApi(14)
    final void unregisterAll()
    {
        Iterator iterator = this.callbacks.iterator();
        while (iterator.hasNext())
        {
            Application.ActivityLifecycleCallbacks callback = (Application.ActivityLifecycleCallbacks)iterator.next();
            this.application.unregisterActivityLifecycleCallbacks(callback);
        }
    }

    @TargetApi(14)
    final boolean register(ActivityLifecycleListener listener)
    {
        boolean registered = true;
        // With no Application, nothing is registered or recorded and the caller gets false.
        if (this.application != null)
        {
            LifecycleCallbackAdapter adapter = new LifecycleCallbackAdapter(this, listener);
            this.application.registerActivityLifecycleCallbacks(adapter);
            this.callbacks.add(adapter);
        }
        else
        {
            registered = false;
        }
        return registered;
    }
}
