/*
 * Reads the size the launcher reports for a widget from its AppWidgetManager options and returns
 * it as a width and height pair. The current screen orientation decides whether each dimension
 * uses its min or max option.
 */
package systems.evmeto.positrex.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Configuration;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class WidgetSizeCalculator {
  private final AppWidgetManager appWidgetManager;
  
  private final Context context;
  
  public WidgetSizeCalculator(Context context) {
    this.context = context;
    this.appWidgetManager = AppWidgetManager.getInstance(context);
  }
  
  private final int getOption(int widgetId, String option) {
    // An option the launcher has not set reads as 0, which gives a size of 0 in that direction.
    return this.appWidgetManager.getAppWidgetOptions(widgetId).getInt(option, 0);
  }
  
  private final int getHeight(boolean portrait, int widgetId) {
    String option;
    // Portrait uses the max height and min width; landscape uses the min height and max width.
    if (portrait) {
      option = "appWidgetMaxHeight";
    } else {
      option = "appWidgetMinHeight";
    } 
    return getOption(widgetId, option);
  }
  
  private final int getWidth(boolean portrait, int widgetId) {
    String option;
    if (portrait) {
      option = "appWidgetMinWidth";
    } else {
      option = "appWidgetMaxWidth";
    } 
    return getOption(widgetId, option);
  }
  
  public final Pair<Integer, Integer> getSize(int widgetId) {
    // Any orientation but portrait uses the landscape sizes.
    boolean portrait = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    int width = getWidth(portrait, widgetId);
    int height = getHeight(portrait, widgetId);
    // Width comes first in the pair; the providers compare it with 140 and 240 and take the row
    // count from the second value.
    return TuplesKt.to(width, height);
  }
}
