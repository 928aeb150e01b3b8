package systems.evmeto.positrex;

import io.flutter.embedding.android.j_2;
import io.flutter.embedding.engine.b_2;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * Flutter host activity; plugins are registered with each engine it is given.
 */
public final class MainActivity extends j_2 {
  @Override
  public void i(b_2 flutterEngine) {
    GeneratedPluginRegistrant.registerWith(flutterEngine);
  }
}
