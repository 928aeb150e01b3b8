/*
 * Draws the position widget for one unit: the icon tinted with the unit color, its name, position,
 * last-update text and a speed indicator. Tapping the card opens the app on that unit, and tapping
 * the refresh icon requests new data for the unit's client.
 */
package systems.evmeto.positrex.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import kotlin.Pair;

import systems.evmeto.positrex.R;

public final class UnitPositionWidgetProvider extends UnitWidgetProvider {
  @Override
  public RemoteViews buildUnitViews(Context context, UnitData unit, Pair<Integer, Integer> widgetSize, int widgetId) {
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_unit_position);
    views.setOnClickPendingIntent(R.id.unit_data_container, this.buildOpenAppIntent(context, unit));
    // The loading bar is hidden once unit data is drawn.
    views.setViewVisibility(R.id.progressBarLayout, View.GONE);
    views.setImageViewBitmap(R.id.icon_imageview, AssetImageLoader.companion.loadAsset(context, unit.getImagePath()));
    // parseColor expects a color string such as #FF0000 and throws on text it cannot parse.
    views.setInt(R.id.icon_imageview, "setColorFilter", Color.parseColor(unit.getImageColor()));
    views.setTextViewText(R.id.unit_textView, unit.getName());
    views.setTextViewText(R.id.position_textView, unit.getPosition());
    views.setTextViewText(R.id.last_update_textView, unit.getLastUpdate());
    // the speed text is shown only for a known speed on a wide enough widget
    int speedVisibility;
    // For example, status 50 on a widget 300 wide shows 50 km/h. At width 240 or less, or with a
    // negative status, the text is hidden.
    if (unit.getIonStatus() < 0 || widgetSize.getFirst() <= 240) {
      speedVisibility = View.GONE;
    } else {
      speedVisibility = View.VISIBLE;
    }
    
    views.setViewVisibility(R.id.speed_textView, speedVisibility);
    // The speed icon is set for every status, even when the text next to it is hidden.
    if (unit.getIonStatus() >= 0) {
      views.setImageViewResource(R.id.speed_imageView, R.drawable.ic_speed_on);
      views.setTextViewText(R.id.speed_textView, unit.getIonStatus() + " km/h");
    } else if (unit.getIonStatus() == -1) {
      views.setImageViewResource(R.id.speed_imageView, R.drawable.ic_speed_idle);
    } else {
      views.setImageViewResource(R.id.speed_imageView, R.drawable.ic_speed_off);
    } 
    views.setOnClickPendingIntent(R.id.refresh_imageView, this.buildRefreshIntent(context, "REFRESH_ACTION", widgetId, unit.getClientId()));
    return views;
  }
}
