/*
 * Configuration screen for the position widget; it only tells the shared screen which provider to
 * notify after a unit is saved.
 */
package systems.evmeto.positrex.widget;

public final class UnitWidgetPositionConfigurationActivity extends UnitConfigurationActivity {
  private final Class<?> providerClass;
  
  public UnitWidgetPositionConfigurationActivity() throws ClassNotFoundException {
    this.providerClass = Class.forName("systems.evmeto.positrex.widget.UnitPositionWidgetProvider");
  }
  
  @Override
  public Class<?> getProviderClass() {
    return this.providerClass;
  }
}
