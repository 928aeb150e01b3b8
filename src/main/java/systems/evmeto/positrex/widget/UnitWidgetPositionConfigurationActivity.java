package systems.evmeto.positrex.widget;

/**
 * Configuration screen for the position widget.
 */
public final class UnitWidgetPositionConfigurationActivity extends UnitConfigurationActivity {
  private final Class<?> providerClass;
  
  /**
   * The provider class is looked up by name; a renamed class fails here.
   */
  public UnitWidgetPositionConfigurationActivity() throws ClassNotFoundException {
    Class<?> someClass = Class.forName("systems.evmeto.positrex.widget.UnitPositionWidgetProvider");
    this.providerClass = someClass;
  }
  
  @Override
  public Class<?> getProviderClass() {
    return this.providerClass;
  }
}
