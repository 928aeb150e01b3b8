package es.antonborri.home_widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * Stand-in for the home_widget plugin's widget provider: an update draws the widgets, not in the
 * loading state.
 */
public abstract class HomeWidgetProvider extends AppWidgetProvider {
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    onUpdate(context, appWidgetManager, appWidgetIds, false);
  }

  public abstract void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean loading);
}
