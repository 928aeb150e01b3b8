package es.antonborri.home_widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the home_widget plugin's launch intent: a PendingIntent that opens the activity
 * with the uri as its data.
 */
public final class HomeWidgetLaunchIntent {
  public static final HomeWidgetLaunchIntent INSTANCE = new HomeWidgetLaunchIntent();

  public PendingIntent getActivity(Context context, Class<? extends Activity> activityClass, Uri uri) {
    Intent intent = new Intent(context, activityClass);
    intent.setAction("es.antonborri.home_widget.action.LAUNCH");
    intent.setData(uri);
    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
