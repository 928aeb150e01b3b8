/*
 * Drives the two unit widget configuration screens under Robolectric. With a client stored, each
 * screen shows the client name and offers only that client's units. On save it stores the chosen
 * unit id under WIDGET_UNIT_ID_ plus the widget id, sends its provider an update that redraws the
 * widget, and finishes with RESULT_OK and the widget id. With no client, the data section is
 * hidden, and save stores -1 and finishes cancelled.
 */
package systems.evmeto.positrex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import es.antonborri.home_widget.HomeWidgetPlugin;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import systems.evmeto.positrex.R;

@RunWith(RobolectricTestRunner.class)
public class UnitConfigurationActivityTest {
  private final Application context = RuntimeEnvironment.getApplication();

  /** Starts the screen as the launcher does for a new widget. */
  private <T extends Activity> T start(Class<T> activityClass, int widgetId) {
    Intent intent = new Intent(context, activityClass).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    return Robolectric.buildActivity(activityClass, intent).setup().get();
  }

  private void saveFirstUnit(Class<? extends Activity> activityClass, Class<?> providerClass, int widgetId) {
    // Bound first so the widget exists for its provider, letting the update redraw it and
    // getViewFor return its view.
    AppWidgetManager.getInstance(context).bindAppWidgetId(widgetId, new ComponentName(context, providerClass));
    Activity activity = start(activityClass, widgetId);
    assertEquals("Acme", ((TextView)activity.findViewById(R.id.client_textview)).getText().toString());
    Spinner spinner = activity.findViewById(R.id.units_spinner);
    // only the stored client's units can be picked
    assertEquals(1, spinner.getAdapter().getCount());
    assertEquals("Truck 7", spinner.getAdapter().getItem(0).toString());
    spinner.setSelection(0);
    // Runs the main-thread work queued by the selection before save is tapped.
    shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(R.id.save_button).performClick();
    // Lets the broadcast and redraw queued by the save reach the provider before the checks below.
    shadowOf(Looper.getMainLooper()).idle();

    // The default 0 makes a missing entry fail against 7.
    assertEquals(7, HomeWidgetPlugin.Companion.getData(context).getInt("WIDGET_UNIT_ID_" + widgetId, 0));
    List<Intent> broadcasts = shadowOf(context).getBroadcastIntents();
    // The update is taken as the newest broadcast, so earlier broadcasts do not affect the check.
    Intent update = broadcasts.get(broadcasts.size() - 1);
    assertEquals(providerClass.getName(), update.getComponent().getClassName());
    assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
    assertEquals(widgetId, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
    View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId);
    assertEquals("Truck 7", ((TextView)widget.findViewById(R.id.unit_textView)).getText().toString());
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
  }

  @Test
  public void savingAUnitConfiguresEachWidgetKind() {
    UnitWidgetProviderTest.storeClient(context, UnitWidgetProviderTest.UNITS);
    saveFirstUnit(UnitWidgetPositionConfigurationActivity.class, UnitPositionWidgetProvider.class, 5);
    // Distinct widget ids, 5 and 6, keep each run's stored entry and drawn widget apart.
    saveFirstUnit(UnitWidgetValuesConfigurationActivity.class, UnitValuesWidgetProvider.class, 6);
  }

  @Test
  public void withoutClientTheDataIsHiddenAndSaveCancels() {
    Activity activity = start(UnitWidgetPositionConfigurationActivity.class, 5);
    assertEquals(context.getString(R.string.widget_configuration_unit_description_no_units),
        ((TextView)activity.findViewById(R.id.description_textview)).getText().toString());
    assertEquals(View.GONE, activity.findViewById(R.id.data_layout).getVisibility());
    activity.findViewById(R.id.save_button).performClick();
    // Against the default 0, reading -1 shows the screen wrote -1 rather than leaving the key
    // unset.
    assertEquals(-1, HomeWidgetPlugin.Companion.getData(context).getInt("WIDGET_UNIT_ID_5", 0));
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
  }
}
