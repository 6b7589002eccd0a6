package unnamed;

/** The crash-report options: whether reporting is on. */
public class OptionsBuilder
{
  boolean enabled = true;

  public OptionsBuilder setEnabled(boolean enabled)
  {
    this.enabled = enabled;
    return this;
  }

  public OptionsBuilder build()
  {
    return this;
  }
}
