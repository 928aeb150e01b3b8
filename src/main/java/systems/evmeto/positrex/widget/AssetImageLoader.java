/*
 * Loads an image bundled as a Flutter asset into a Bitmap for widget views. The Flutter loader
 * maps the Dart-side asset path to its key in the Android asset manager, and the stream opened
 * there is decoded. Any failure is rethrown unchecked to the caller.
 */
package systems.evmeto.positrex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.flutter.FlutterInjector;

import java.io.InputStream;

public final class AssetImageLoader {
  public static final Companion companion = new Companion();
  
  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
  
  public static final class Companion {
    private Companion() {
    }
    
    public final Bitmap loadAsset(Context context, String imagePath) {
      try {
        String key = FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(imagePath);
        // try-with-resources closes the asset stream after decoding, also when decoding throws.
        try (InputStream inputStream = context.getAssets().open(key)) {
          // decodeStream may return null for unreadable data.
          return BitmapFactory.decodeStream(inputStream);
        }
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }
  }
}
