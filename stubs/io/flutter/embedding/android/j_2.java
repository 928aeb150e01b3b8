package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.b_2;

/**
 * Stand-in for the Flutter host activity: no Flutter engine runs here. When created it makes a
 * plain engine and hands it to i, where the app configures it.
 */
public class j_2 extends Activity {
  private b_2 flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.flutterEngine = new b_2();
    i(this.flutterEngine);
  }

  public b_2 getFlutterEngine() {
    return this.flutterEngine;
  }

  /** configures the engine */
  public void i(b_2 flutterEngine) {
  }
}
