/*
 * Draws the position and values home screen widgets under Robolectric from data stored the way the
 * app's Dart side stores it, then reads back the views the widget manager holds. A test stores the
 * client and unit 7 for a widget id, binds the widget at a given size and hands its provider an
 * update intent. The drawn view then shows the unit, its speed, or as many value rows as the
 * height allows. Taps are checked through the activities started or broadcasts sent, and resizes
 * through an options-changed broadcast.
 */
package systems.evmeto.positrex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import systems.evmeto.positrex.MainActivity;
import systems.evmeto.positrex.R;

@RunWith(RobolectricTestRunner.class)
public class UnitWidgetProviderTest {
  /**
   * Two units: unit 7 of client 3 with three analog values, and unit 8 of client 4 with none. Only
   * unit 7's ionStatus reads 52, so storeWidget can swap that text to set the status of unit 7
   * alone.
   */
  static final String UNITS = "[{\"id\":7,\"clientId\":3,\"name\":\"Truck 7\",\"imagePath\":\"assets/unit.png\","
      + "\"imageColor\":\"#FF0000\",\"registrationPlate\":\"AB-123\",\"position\":\"Main St 1\",\"lastUpdate\":\"12:00\","
      + "\"ionStatus\":52,\"analogValues\":["
      + "{\"imagePath\":\"assets/value.png\",\"value\":\"12.5 V\",\"name\":\"Voltage\",\"updated\":true},"
      + "{\"imagePath\":\"assets/battery.png\",\"value\":\"80 %\",\"name\":\"Battery\",\"updated\":false},"
      + "{\"imagePath\":\"assets/value.png\",\"value\":\"20 C\",\"name\":\"Heat\",\"updated\":true}]},"
      + "{\"id\":8,\"clientId\":4,\"name\":\"Van 8\",\"imagePath\":\"assets/unit.png\",\"imageColor\":\"#00FF00\","
      + "\"registrationPlate\":\"CD-456\",\"position\":\"Elm St 2\",\"lastUpdate\":\"13:00\",\"ionStatus\":-1}]";

  private final Application context = RuntimeEnvironment.getApplication();
  private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
  /**
   * Written into unit 7 by storeWidget; tests change it before drawing to pick the speed icon.
   */
  private int ionStatus = 52;

  /** What the app's Dart side stores: the signed-in client and its units. */
  static void storeClient(Application context, String units) {
    es.antonborri.home_widget.HomeWidgetPlugin.Companion.getData(context).edit()
        .putInt("PREF_CLIENT_ID", 3).putString("PREF_CLIENT_NAME", "Acme").putString("PREF_UNITS", units).apply();
  }

  /** Stores unit 7, with that ion status, as the unit of the widget. */
  private void storeWidget(int widgetId) {
    // Re-saves the whole client on each call, so a changed ionStatus takes effect on the next
    // draw.
    storeClient(context, UNITS.replace("\"ionStatus\":52", "\"ionStatus\":" + ionStatus));
    es.antonborri.home_widget.HomeWidgetPlugin.Companion.getData(context).edit().putInt("WIDGET_UNIT_ID_" + widgetId, 7).apply();
  }

  /**
   * Puts the launcher's size keys in an options bundle; draw passes equal min and max, so
   * orientation does not change the size read.
   */
  private static Bundle size(int minWidth, int maxWidth, int minHeight, int maxHeight) {
    Bundle options = new Bundle();
    options.putInt("appWidgetMinWidth", minWidth);
    options.putInt("appWidgetMaxWidth", maxWidth);
    options.putInt("appWidgetMinHeight", minHeight);
    options.putInt("appWidgetMaxHeight", maxHeight);
    return options;
  }

  /** Binds a widget of that size as the launcher does and hands its provider the update. */
  private View draw(AppWidgetProvider provider, int widgetId, int width, int height) {
    manager.bindAppWidgetId(widgetId, new ComponentName(context, provider.getClass()), size(width, width, height, height));
    // AppWidgetProvider.onReceive turns this update action into onUpdate for the ids in the extra,
    // here only the one widget.
    provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widgetId }));
    return shadowOf(manager).getViewFor(widgetId);
  }

  private View drawPosition(int width) {
    storeWidget(1);
    return draw(new UnitPositionWidgetProvider(), 1, width, 110);
  }

  private static String text(View view, int id) {
    return ((TextView)view.findViewById(id)).getText().toString();
  }

  private static int drawableId(View view, int id) {
    // The resource id the icon's drawable was created from, compared with R.drawable ids.
    return shadowOf(((ImageView)view.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void positionWidgetDrawsTheStoredUnit() {
    View view = drawPosition(300);
    assertEquals("Truck 7", text(view, R.id.unit_textView));
    assertEquals("Main St 1", text(view, R.id.position_textView));
    assertEquals("12:00", text(view, R.id.last_update_textView));
    ImageView icon = view.findViewById(R.id.icon_imageview);
    assertNotNull(icon.getDrawable());
    // The unit's imageColor #FF0000 tints the icon as Color.RED.
    assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
    assertEquals(R.drawable.ic_speed_on, drawableId(view, R.id.speed_imageView));
    assertEquals(View.VISIBLE, view.findViewById(R.id.speed_textView).getVisibility());
    // Ion status 52 shows as the speed, 52 km/h.
    assertEquals("52 km/h", text(view, R.id.speed_textView));
    assertEquals(View.GONE, view.findViewById(R.id.progressBarLayout).getVisibility());
  }

  @Test
  public void speedIconAndTextFollowIonStatusAndWidth() {
    // At width 240 the speed text is hidden, while width 300 shows it.
    assertEquals(View.GONE, drawPosition(240).findViewById(R.id.speed_textView).getVisibility());
    ionStatus = -1;
    // Ion status -1 gives the idle icon and no speed text; -2 below gives the off icon.
    View idle = drawPosition(300);
    assertEquals(R.drawable.ic_speed_idle, drawableId(idle, R.id.speed_imageView));
    assertEquals(View.GONE, idle.findViewById(R.id.speed_textView).getVisibility());
    ionStatus = -2;
    assertEquals(R.drawable.ic_speed_off, drawableId(drawPosition(300), R.id.speed_imageView));
  }

  @Test
  public void valuesWidgetListsTheValuesThatFit() {
    storeWidget(2);
    // two rows of 28 fit under the 80 of the header
    View view = draw(new UnitValuesWidgetProvider(), 2, 200, 80 + 2 * 28 + 27);
    assertEquals("Truck 7", text(view, R.id.unit_textView));
    ViewGroup rows = view.findViewById(R.id.values_container);
    assertEquals(2, rows.getChildCount());
    assertEquals("12.5 V Voltage", text(rows.getChildAt(0), R.id.value_textview));
    assertEquals("80 % Battery", text(rows.getChildAt(1), R.id.value_textview));
  }

  @Test
  public void valueRowsFollowWidthUpdatesAndBatteryImages() {
    storeWidget(2);
    // Height 200 leaves 120 below the header, room for more rows than the three values, so all
    // three appear; width 140 drops the names.
    ViewGroup rows = draw(new UnitValuesWidgetProvider(), 2, 140, 200).findViewById(R.id.values_container);
    assertEquals(3, rows.getChildCount());
    assertEquals("12.5 V", text(rows.getChildAt(0), R.id.value_textview));
    assertEquals(Color.TRANSPARENT, ((ColorDrawable)rows.getChildAt(1).getBackground()).getColor());
    // Updated values get a translucent white background, the value not updated a transparent one.
    assertEquals(0x40FFFFFF, ((ColorDrawable)rows.getChildAt(0).getBackground()).getColor());
    assertNull(((ImageView)rows.getChildAt(0).findViewById(R.id.icon_imageview)).getColorFilter());
    // The battery row's image is tinted with color 0, while the first row's keeps no filter.
    assertEquals(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP),
        ((ImageView)rows.getChildAt(1).findViewById(R.id.icon_imageview)).getColorFilter());
    // under 80 no row fits
    rows = draw(new UnitValuesWidgetProvider(), 2, 200, 60).findViewById(R.id.values_container);
    assertEquals(0, rows.getChildCount());
  }

  @Test
  public void widgetWithoutStoredUnitDrawsEmptyAndOpensTheApp() {
    // No unit id is stored for widget 3, so the widget has no unit to show.
    View view = draw(new UnitPositionWidgetProvider(), 3, 300, 110);
    view.findViewById(R.id.widget_container).performClick();
    Intent started = shadowOf(context).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertNull(started.getData());
  }

  @Test
  public void refreshTapAsksTheAppToReloadShowsLoadingAndRedraws() {
    View view = drawPosition(300);
    view.findViewById(R.id.refresh_imageView).performClick();
    // Runs the refresh broadcast and the loading redraw it queues.
    shadowOf(Looper.getMainLooper()).idle();
    Intent background = shadowOf(context).getBroadcastIntents().stream()
        .filter(intent -> intent.getData() != null).findFirst().get();
    assertEquals("UnitWidget://refreshunits?client=3", background.getData().toString());
    // Right after the tap the widget is drawn in its loading form, which has no unit text view.
    assertNull(shadowOf(manager).getViewFor(1).findViewById(R.id.unit_textView));
    // Within ten seconds of main-looper time the widget is redrawn from the stored data.
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    assertEquals("Truck 7", text(shadowOf(manager).getViewFor(1), R.id.unit_textView));
  }

  @Test
  public void unitTapOpensTheAppWithTheUnit() {
    drawPosition(300).findViewById(R.id.unit_data_container).performClick();
    Intent started = shadowOf(context).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    // Unlike the refresh uri, this one names the unit as well as the client.
    assertEquals("UnitWidget://refreshunits?unit=7&client=3", started.getData().toString());
  }

  private View resize(Bundle options) {
    manager.updateAppWidgetOptions(1, options);
    // Sent as a broadcast to the provider, as the system does on a resize; idling the looper then
    // delivers it.
    context.sendBroadcast(new Intent(context, UnitPositionWidgetProvider.class)
        .setAction(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(manager).getViewFor(1);
  }

  @Test
  @Config(qualifiers = "land")
  public void resizeRedrawsAtTheNewSize() {
    assertEquals(View.GONE, drawPosition(200).findViewById(R.id.speed_textView).getVisibility());
    // landscape reads the max width, portrait the min width
    assertEquals(View.VISIBLE, resize(size(200, 250, 110, 110)).findViewById(R.id.speed_textView).getVisibility());
    // Switching qualifiers to portrait makes the same options read 200, which hides the speed
    // text.
    RuntimeEnvironment.setQualifiers("port");
    assertEquals(View.GONE, resize(size(200, 250, 110, 110)).findViewById(R.id.speed_textView).getVisibility());
  }

  @Test
  public void assetLoaderDecodesBundledImagesAndThrowsForMissingOnes() {
    // A bundled image decodes to a bitmap 48 pixels wide, while a missing path surfaces as
    // IOException.
    assertEquals(48, AssetImageLoader.companion.loadAsset(context, "assets/unit.png").getWidth());
    assertThrows(IOException.class, () -> AssetImageLoader.companion.loadAsset(context, "assets/missing.png"));
  }
}
