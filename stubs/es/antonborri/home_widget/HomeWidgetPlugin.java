package es.antonborri.home_widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the home_widget Flutter plugin: the SharedPreferences that the app's Dart side
 * writes its widget data to, and the Java side reads.
 */
public final class HomeWidgetPlugin {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }

    public final SharedPreferences getData(Context context) {
      return context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
    }
  }
}
