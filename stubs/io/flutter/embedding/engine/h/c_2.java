package io.flutter.embedding.engine.h;

/**
 * Stand-in for the Flutter loader: h gives the key an asset is bundled under in the app's
 * assets.
 */
public final class c_2 {
  public String h(String path) {
    return "flutter_assets/" + path;
  }
}
