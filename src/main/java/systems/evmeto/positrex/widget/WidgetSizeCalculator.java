package systems.evmeto.positrex.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Configuration;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Gives a widget's width and height from its options.
 */
public final class WidgetSizeCalculator {
  private final AppWidgetManager appWidgetManager;
  
  private final Context context;
  
  public WidgetSizeCalculator(Context context) {
    this.context = context;
    this.appWidgetManager = AppWidgetManager.getInstance(context);
  }
  
  private final int getOption(int widgetId, String option) {
    // 0 when the launcher has not reported the option.
    return this.appWidgetManager.getAppWidgetOptions(widgetId).getInt(option, 0);
  }
  
  /**
   * Portrait uses the max height, landscape the min height.
   */
  private final int getHeight(boolean portrait, int widgetId) {
    String str;
    if (portrait) {
      str = "appWidgetMaxHeight";
    } else {
      str = "appWidgetMinHeight";
    } 
    return getOption(widgetId, str);
  }
  
  /**
   * Portrait uses the min width, landscape the max width.
   */
  private final int getWidth(boolean portrait, int widgetId) {
    String str;
    if (portrait) {
      str = "appWidgetMinWidth";
    } else {
      str = "appWidgetMaxWidth";
    } 
    return getOption(widgetId, str);
  }
  
  public final Pair<Integer, Integer> getSize(int widgetId) {
    boolean portrait;
    // Any orientation but portrait uses the landscape sizes.
    if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      portrait = true;
    } else {
      portrait = false;
    } 
    int width = getWidth(portrait, widgetId);
    int height = getHeight(portrait, widgetId);
    // The pair is width first, height second, as the providers read it.
    return TuplesKt.to(Integer.valueOf(width), Integer.valueOf(height));
  }
}
