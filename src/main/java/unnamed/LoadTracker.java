package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The crash-report library's entry point. init starts it once: it follows the current activity
 * through the lifecycle callbacks and opens the file logger. Reports are only made when the
 * configuration enables them, and this build sends nothing anywhere.
 */
public class LoadTracker
{
  private static LoadTracker instance;

  final AtomicBoolean initialized = new AtomicBoolean(false);
  final Callback callback;
  final ConfigBuilder config;
  final Logger logger;
  private final LifecycleMonitor lifecycleMonitor;
  private WeakReference<Activity> currentActivity;

  private LoadTracker(Context context, ConfigBuilder config, Logger logger)
  {
    this.config = config;
    this.logger = logger;
    this.callback = new Callback() {
      @Override
      public void onSuccess(Object obj)
      {
        LoadTracker.this.logger.debug("LoadTracker", "started, reporting " + (LoadTracker.this.config.isReportingEnabled() ? "on" : "off"));
      }

      @Override
      public void onFailure(Exception exception)
      {
        LoadTracker.this.logger.error("LoadTracker", "start failed", exception);
      }
    };
    this.lifecycleMonitor = new LifecycleMonitor(context);
    this.lifecycleMonitor.register(new ActivityForwarder(this));
    if (logger instanceof FileLogger) {
      ((FileLogger) logger).open(context);
    }
    if (context instanceof Activity) {
      setCurrentActivity((Activity) context);
    }
    new CountdownCallback(this, 1).onSuccess(config);
  }

  public static synchronized LoadTracker init(Context context, ConfigBuilder config, Logger logger)
  {
    if (instance == null) {
      instance = new LoadTracker(context, config, logger);
    }
    return instance;
  }

  void setCurrentActivity(Activity activity)
  {
    this.currentActivity = new WeakReference<Activity>(activity);
  }
}
