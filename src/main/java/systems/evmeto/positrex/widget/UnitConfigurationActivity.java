/*
 * Configuration screen shown when a unit widget is placed. It lists the units of the client the
 * app has stored and lets the user pick one. On save it writes the unit id under a per-widget key
 * in the home_widget preferences, then asks the subclass's provider to redraw that widget.
 * Subclasses supply only the provider class, so one screen serves both widget kinds. The spinner
 * listener writes the chosen unit into selectedUnit, and the save handler reads it.
 */
package systems.evmeto.positrex.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import es.antonborri.home_widget.HomeWidgetPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import systems.evmeto.positrex.R;

public abstract class UnitConfigurationActivity extends Activity {
  /**
   * Null until the spinner reports a selection; saving then stores -1 for the widget.
   */
  private UnitData selectedUnit;
  
  /**
   * Id of the widget being configured, read from the launching intent. It stays 0, which equals
   * INVALID_APPWIDGET_ID, when the intent has no extras.
   */
  private int widgetId;
  
  private final View.OnClickListener saveClickListener = view -> onSaveClicked(this, view);
  
  public static final void setSelectedUnit(UnitConfigurationActivity activity, UnitData unitData) {
    activity.selectedUnit = unitData;
  }
  
  /**
   * Order matters here: the unit id is stored before the update broadcast, so the provider reads
   * the new choice when it redraws. The OK result carrying the widget id is set only when a unit
   * was picked; otherwise the cancelled result from onCreate stands.
   */
  private static final void onSaveClicked(UnitConfigurationActivity activity, View view) {
    activity.saveSelectedUnit(activity);
    activity.notifyWidgetUpdate(activity);
    Intent intent = new Intent();
    intent.putExtra("appWidgetId", activity.widgetId);
    if (activity.selectedUnit != null)
      activity.setResult(RESULT_OK, intent); 
    activity.finish();
  }
  
  private final void saveSelectedUnit(Context context) {
    SharedPreferences.Editor editor = HomeWidgetPlugin.Companion.getData(context).edit();
    // The key is WIDGET_UNIT_ID_ followed by the widget id, for example WIDGET_UNIT_ID_17. The
    // provider looks up the same key to find its unit.
    String key = Intrinsics.stringPlus("WIDGET_UNIT_ID_", Integer.valueOf(this.widgetId));
    UnitData unitData = this.selectedUnit;
    editor.putInt(key, (unitData == null) ? -1 : unitData.getId());
    // apply updates the in-memory preferences at once and writes to disk in the background, so the
    // broadcast that follows already sees the new id.
    editor.apply();
  }
  
  private final void notifyWidgetUpdate(Context context) {
    // Explicit broadcast to the subclass's provider class listing only this widget id, so just
    // this widget is rebuilt.
    Intent intent = new Intent(context, getProviderClass());
    intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
    intent.putExtra("appWidgetIds", new int[] { this.widgetId });
    context.sendBroadcast(intent);
  }
  
  public abstract Class<?> getProviderClass();
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Leaving without saving is cancelled and removes the widget.
    setResult(RESULT_CANCELED);
    setContentView(R.layout.widget_unit_configuration_activity);
    findViewById(R.id.save_button).setOnClickListener(this.saveClickListener);
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      this.widgetId = extras.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID); 
    // finish only schedules closing; the rest of onCreate still runs.
    if (this.widgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
      finish(); 
    // -1 means no client is stored, which shows the no-units text instead of the picker.
    int clientId = HomeWidgetPlugin.Companion.getData(this).getInt("PREF_CLIENT_ID", -1);
    if (clientId > -1) {
      String clientName = HomeWidgetPlugin.Companion.getData(this).getString("PREF_CLIENT_NAME", "-");
      // PREF_UNITS holds a JSON array of all units. The default [] yields an empty array when
      // nothing was saved.
      UnitData[] units = new Gson().fromJson(HomeWidgetPlugin.Companion.getData(this).getString("PREF_UNITS", "[]"), UnitData[].class);
      Collection<UnitData> collection = new ArrayList<UnitData>();
      // only the units of the stored client can be selected
      for (UnitData unitData : units) {
        if (unitData.getClientId() == clientId)
          collection.add(unitData); 
      } 
      List<UnitData> selectableUnits = CollectionsKt.toList(collection);
      ((TextView)findViewById(R.id.description_textview)).setText(getString(R.string.widget_configuration_unit_description));
      ((TextView)findViewById(R.id.client_textview)).setText(clientName);
      Spinner spinner = findViewById(R.id.units_spinner);
      // The adapter labels each entry with UnitData.toString, which returns the unit name.
      spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, selectableUnits));
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
              UnitConfigurationActivity.setSelectedUnit(UnitConfigurationActivity.this, selectableUnits.get(position));
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
          });
    } else {
      ((TextView)findViewById(R.id.description_textview)).setText(getString(R.string.widget_configuration_unit_description_no_units));
      // Hides the client name and unit picker when no client is stored.
      findViewById(R.id.data_layout).setVisibility(View.GONE);
    } 
  }
}
