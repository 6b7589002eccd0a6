/*
 * A Logger that writes through android.util.Log and drops messages whose priority is below a
 * threshold fixed at construction. Each two-argument method forwards to its three-argument form
 * with a null throwable.
 */
package unnamed;

import android.util.Log;

public class ConsoleLogger
  implements Logger
{
  /**
   * The minimum priority that passes; it is Log.INFO by default, so debug and verbose output is
   * dropped.
   */
  private int level;
  public ConsoleLogger()
  {
    this.level = Log.INFO;
  }

  public ConsoleLogger(int level)
  {
    this.level = level;
  }

  @Override
  public void println(int level, String tag, String msg)
  {
    printLog(level, tag, msg, false);
  }

  /**
   * remote true bypasses the threshold and always prints.
   */
  public void printLog(int level, String tag, String msg, boolean remote)
  {
    if ((remote) || (isLoggable(tag, level))) {
      Log.println(level, tag, msg);
    }
  }

  @Override
  public void debug(String tag, String msg)
  {
    debug(tag, msg, null);
  }

  @Override
  public void debug(String tag, String msg, Throwable tr)
  {
    if (isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, msg, tr);
    }
  }

  @Override
  public boolean isLoggable(String tag, int level)
  {
    // The tag is ignored. With the default INFO threshold, warn passes because Log.INFO is not
    // greater than Log.WARN, while debug fails because Log.INFO exceeds Log.DEBUG.
    return this.level <= level;
  }

  @Override
  public void verbose(String tag, String msg)
  {
    verbose(tag, msg, null);
  }

  public void verbose(String tag, String msg, Throwable tr)
  {
    if (isLoggable(tag, Log.VERBOSE)) {
      Log.v(tag, msg, tr);
    }
  }

  @Override
  public void info(String tag, String msg)
  {
    info(tag, msg, null);
  }

  public void info(String tag, String msg, Throwable tr)
  {
    if (isLoggable(tag, Log.INFO)) {
      Log.i(tag, msg, tr);
    }
  }

  @Override
  public void warn(String tag, String msg)
  {
    warn(tag, msg, null);
  }

  @Override
  public void warn(String tag, String msg, Throwable tr)
  {
    if (isLoggable(tag, Log.WARN)) {
      Log.w(tag, msg, tr);
    }
  }

  @Override
  public void error(String tag, String msg)
  {
    error(tag, msg, null);
  }

  @Override
  public void error(String tag, String msg, Throwable tr)
  {
    if (isLoggable(tag, Log.ERROR)) {
      Log.e(tag, msg, tr);
    }
  }
}
