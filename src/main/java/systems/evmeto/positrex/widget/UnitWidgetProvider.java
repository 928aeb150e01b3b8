/*
 * Shared base of both unit widgets. Each redraw reads the unit id stored for the widget, finds
 * that unit in the PREF_UNITS JSON, and shows an empty card, a loading card or the subclass's unit
 * views. A refresh tap sends a broadcast whose action encodes the widget and client ids. onReceive
 * decodes it, asks the app through a home_widget background broadcast to reload that client, and
 * shows the loading card. It then redraws after a delay from whatever data has been saved by then.
 */
package systems.evmeto.positrex.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.google.gson.Gson;

import es.antonborri.home_widget.HomeWidgetBackgroundIntent;
import es.antonborri.home_widget.HomeWidgetLaunchIntent;
import es.antonborri.home_widget.HomeWidgetPlugin;
import es.antonborri.home_widget.HomeWidgetProvider;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import systems.evmeto.positrex.MainActivity;
import systems.evmeto.positrex.R;

public abstract class UnitWidgetProvider extends HomeWidgetProvider {
  /**
   * Parses the whole unit list on every call. Returns null when no unit carries the stored id,
   * including when no id was stored for this widget.
   */
  private final UnitData findSelectedUnit(int widgetId, Context context) {
    SharedPreferences sharedPreferences = HomeWidgetPlugin.Companion.getData(context);
    UnitData[] units = new Gson().fromJson(sharedPreferences.getString("PREF_UNITS", "[]"), UnitData[].class);
    Iterable<UnitData> list = ArraysKt.asIterable(units);
    int unitId = sharedPreferences.getInt(Intrinsics.stringPlus("WIDGET_UNIT_ID_", Integer.valueOf(widgetId)), -1);
    Iterator<UnitData> iterator = list.iterator();
    // first unit with the id stored for this widget, or null
    while (true) {
      UnitData unit;
      if (iterator.hasNext()) {
        unit = iterator.next();
        if (!(unit.getId() == unitId))
          continue; 
      } else {
        unit = null;
      } 
      return unit;
    } 
  }
  
  private final RemoteViews buildRemoteViews(int widgetId, Context context, boolean loading) {
    Pair<Integer, Integer> size = (new WidgetSizeCalculator(context)).getSize(widgetId);
    UnitData unitData = findSelectedUnit(widgetId, context);
    // Without a unit the empty card is shown even when loading is requested.
    return (unitData == null) ? buildEmptyViews(context) : (loading ? buildLoadingViews(context) : buildUnitViews(context, unitData, size, widgetId));
  }
  
  /**
   * Runs from the delayed handler. It calls the inherited three-argument onUpdate, not the loading
   * overload below.
   */
  private static final void updateWidgetDelayed(UnitWidgetProvider provider, Context context, int widgetId) {
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    provider.onUpdate(context, appWidgetManager, new int[] { widgetId });
  }
  
  private final RemoteViews buildEmptyViews(Context context) {
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_unit_empty);
    // With a null unit the open-app intent carries no uri.
    remoteViews.setOnClickPendingIntent(R.id.widget_container, buildOpenAppIntent(context, null));
    return remoteViews;
  }
  
  private final RemoteViews buildLoadingViews(Context context) {
    return new RemoteViews(context.getPackageName(), R.layout.widget_unit_loading);
  }
  
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean loading) {
    int count = appWidgetIds.length;
    for (int index = 0; index < count; index++) {
      int appWidgetId = appWidgetIds[index];
      appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(appWidgetId, context, loading));
    } 
  }
  
  public final PendingIntent buildRefreshIntent(Context context, String action, int widgetId, int clientId) {
    Intent intent = new Intent(context, getClass());
    // The action becomes, for example, REFRESH_ACTION_17_3 for widget 17 and client 3. Because the
    // actions differ, the pending intents of different widgets stay apart despite the shared
    // request code 0.
    intent.setAction(action + '_' + widgetId + '_' + clientId);
    // A reused intent takes the newest extras.
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
  
  public final PendingIntent buildOpenAppIntent(Context context, UnitData unitData) {
    Uri uri;
    if (unitData == null) {
      uri = null;
    } else {
      // The uri passes the unit and client ids to the app when it is opened from the card.
      uri = Uri.parse("UnitWidget://refreshunits?unit=" + unitData.getId() + "&client=" + unitData.getClientId());
    } 
    return HomeWidgetLaunchIntent.INSTANCE.getActivity(context, MainActivity.class, uri);
  }
  
  public abstract RemoteViews buildUnitViews(Context context, UnitData unitData, Pair<Integer, Integer> widgetSize, int widgetId);
  
  @Override
  public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int widgetId, Bundle newOptions) {
    // A resized widget is redrawn at once, so the subclass views get the new size.
    if (appWidgetManager != null)
      appWidgetManager.updateAppWidget(widgetId, buildRemoteViews(widgetId, context, false)); 
    super.onAppWidgetOptionsChanged(context, appWidgetManager, widgetId, newOptions);
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
    String action = intent.getAction();
    if (action != null && StringsKt.contains(action, "REFRESH_ACTION", false)) {
      // the action ends with "_<widget id>_<client id>"
      List<String> list = StringsKt.split(action, new String[] { "_" }, false, 0);
      // For example, REFRESH_ACTION_17_3 splits into REFRESH, ACTION, 17 and 3, so the last two
      // entries are widget 17 and client 3. A non-number in either place throws
      // NumberFormatException.
      int widgetId = Integer.parseInt(list.get(CollectionsKt.getLastIndex(list) - 1));
      int clientId = Integer.parseInt(list.get(CollectionsKt.getLastIndex(list)));
      Uri uri = Uri.parse(Intrinsics.stringPlus("UnitWidget://refreshunits?client=", Integer.valueOf(clientId)));
      // Sends the client uri as a background broadcast through home_widget to request new data for
      // this client.
      context.sendBroadcast(HomeWidgetBackgroundIntent.INSTANCE.getBroadcast(context, uri));
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      // Passing true shows the loading card until the delayed redraw replaces it.
      onUpdate(context, appWidgetManager, new int[] { widgetId }, true);
      // update the widget again after 10 seconds
      (new Handler(Looper.getMainLooper())).postDelayed(() -> UnitWidgetProvider.updateWidgetDelayed(this, context, widgetId), 10000L);
    } 
  }
}
