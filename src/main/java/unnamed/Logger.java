/*
 * Declares one call per log level plus a println that takes an explicit level and an isLoggable
 * check. The overloads that take a Throwable attach an exception to the message.
 */
package unnamed;

/** The load tracker's logging interface; ConsoleLogger and FileLogger implement it. */
public interface Logger
{
  void println(int level, String tag, String msg);

  void debug(String tag, String msg);

  void debug(String tag, String msg, Throwable tr);

  boolean isLoggable(String tag, int level);

  void verbose(String tag, String msg);

  void info(String tag, String msg);

  void warn(String tag, String msg);

  void warn(String tag, String msg, Throwable tr);

  void error(String tag, String msg);

  void error(String tag, String msg, Throwable tr);
}
