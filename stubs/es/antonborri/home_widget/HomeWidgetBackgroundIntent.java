package es.antonborri.home_widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the home_widget plugin's background intent: the broadcast that asks the app's
 * background (Dart) side to act on the uri.
 */
public final class HomeWidgetBackgroundIntent {
  public static final HomeWidgetBackgroundIntent INSTANCE = new HomeWidgetBackgroundIntent();

  /**
   * Returns a plain Intent, whereas the plugin returns a PendingIntent.
   */
  public Intent getBroadcast(Context context, Uri uri) {
    Intent intent = new Intent("es.antonborri.home_widget.action.BACKGROUND");
    intent.setPackage(context.getPackageName());
    intent.setData(uri);
    return intent;
  }
}
