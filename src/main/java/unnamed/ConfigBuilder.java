/*
 * Wraps one options object whose enabled flag isReportingEnabled returns; withOptions replaces
 * that object.
 */
package unnamed;

/** The crash-report configuration handed to LoadTracker.init. */
public class ConfigBuilder
{
  OptionsBuilder options = new OptionsBuilder();

  public ConfigBuilder withOptions(OptionsBuilder options)
  {
    this.options = options;
    return this;
  }

  public ConfigBuilder build()
  {
    // No copy is made, so later withOptions calls also change the built config.
    return this;
  }

  boolean isReportingEnabled()
  {
    return options.enabled;
  }
}
