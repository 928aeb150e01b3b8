package es.antonborri.home_widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * Stand-in for the home_widget plugin's widget provider: an update draws the widgets through a,
 * not in the loading state.
 */
public abstract class e_2 extends AppWidgetProvider {
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    a(context, appWidgetManager, appWidgetIds, false);
  }

  public abstract void a(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean loading);
}
