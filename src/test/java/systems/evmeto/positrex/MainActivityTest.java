/*
 * Starts MainActivity under Robolectric and checks that creating it puts the home_widget plugin
 * first in its Flutter engine's plugin list.
 */
package systems.evmeto.positrex;

import static org.junit.Assert.assertTrue;

import es.antonborri.home_widget.HomeWidgetPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startRegistersTheHomeWidgetPluginWithTheEngine() {
    // setup drives onCreate, where the engine is made and configured.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertTrue(activity.getFlutterEngine().getPlugins().get(0) instanceof HomeWidgetPlugin);
  }
}
