/*
 * Entry point for activity lifecycle listening. It takes the Application from the application
 * context and creates an ActivityCallbackRegistry only on API 14 or later. Below that the registry
 * stays null, register returns false and unregisterAll does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class LifecycleMonitor
{
    private ActivityCallbackRegistry registry;
    private final Application application;

    public LifecycleMonitor(Context context)
    {
        // Throws ClassCastException if the application context is not an Application.
        this.application = (Application) context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 14) {
            this.registry = new ActivityCallbackRegistry(this.application);
            return;
        }
    }

    public void unregisterAll()
    {
        if (this.registry != null) {
            this.registry.unregisterAll();
        }
    }

    public boolean register(ActivityLifecycleListener listener)
    {
        return (this.registry != null) && (this.registry.register(listener));
    }
}
