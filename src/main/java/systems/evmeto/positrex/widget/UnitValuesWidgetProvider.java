/*
 * Draws the values widget: a header with the unit icon and name, then one child row per analog
 * value, as many as fit into the widget height. Each row shows the value's icon and text. A
 * separate layout is used for values not marked updated.
 */
package systems.evmeto.positrex.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

import systems.evmeto.positrex.R;

public final class UnitValuesWidgetProvider extends UnitWidgetProvider {
  private final RemoteViews buildValueView(Context context, AnalogValue value, Pair<Integer, Integer> widgetSize) {
    RemoteViews views = new RemoteViews(context.getPackageName(), value.isUpdated() ? R.layout.list_item_analog_value : R.layout.list_item_analog_value_transparent);
    views.setImageViewBitmap(R.id.icon_imageview, AssetImageLoader.companion.loadAsset(context, value.getImagePath()));
    // setColorFilter with 0 clears the tint for any icon whose path contains battery; the match is
    // case-sensitive.
    if (StringsKt.contains(value.getImagePath(), "battery", false)) {
      views.setInt(R.id.icon_imageview, "setColorFilter", 0);
    } 
    String text = value.getValue();
    // Above width 140 the name follows the value, for example value 12 and name Temp give 12 Temp.
    boolean showName = widgetSize.getFirst() > 140;
    if (showName) {
      text = text + " " + value.getName();
    } 
    views.setTextViewText(R.id.value_textview, text);
    return views;
  }
  
  @Override
  public RemoteViews buildUnitViews(Context context, UnitData unit, Pair<Integer, Integer> widgetSize, int widgetId) {
    int maxValues;
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_unit_values);
    views.setOnClickPendingIntent(R.id.unit_data_container, this.buildOpenAppIntent(context, unit));
    views.setViewVisibility(R.id.progressBarLayout, View.GONE);
    views.setImageViewBitmap(R.id.icon_imageview, AssetImageLoader.companion.loadAsset(context, unit.getImagePath()));
    views.setInt(R.id.icon_imageview, "setColorFilter", Color.parseColor(unit.getImageColor()));
    views.setTextViewText(R.id.unit_textView, unit.getName());
    views.removeAllViews(R.id.values_container);
    // number of value rows that fit into the widget height
    int rowCount = (widgetSize.getSecond() - 80) / 28;
    // For example, height 200 gives (200-80)/28 = 4 rows. Small heights can give a negative count,
    // which is clamped to 0 so subList gets a valid end.
    if (rowCount < 0) {
      maxValues = 0;
    } else {
      maxValues = rowCount;
    } 
    List<AnalogValue> values = unit.getAnalogValues();
    if (values != null) {
      // A view of the first entries in JSON order, at most maxValues of them; with 0 no rows are
      // added.
      List<AnalogValue> shownValues = values.subList(0, Math.min(unit.getAnalogValues().size(), maxValues));
      if (shownValues != null) {
        Iterator<AnalogValue> iterator = shownValues.iterator();
        while (iterator.hasNext()) {
          AnalogValue value = iterator.next();
          views.addView(R.id.values_container, this.buildValueView(context, value, widgetSize));
        } 
      } 
    } 
    views.setOnClickPendingIntent(R.id.refresh_layout, this.buildRefreshIntent(context, "REFRESH_ACTION", widgetId, unit.getClientId()));
    return views;
  }
}
