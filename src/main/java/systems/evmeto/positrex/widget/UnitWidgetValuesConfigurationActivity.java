/*
 * Configuration screen for the values widget; it only tells the shared screen which provider to
 * notify after a unit is saved.
 */
package systems.evmeto.positrex.widget;

public final class UnitWidgetValuesConfigurationActivity extends UnitConfigurationActivity {
  private final Class<?> providerClass;
  
  public UnitWidgetValuesConfigurationActivity() throws ClassNotFoundException {
    this.providerClass = Class.forName("systems.evmeto.positrex.widget.UnitValuesWidgetProvider");
  }
  
  @Override
  public Class<?> getProviderClass() {
    return this.providerClass;
  }
}
