package io.flutter.embedding.engine.loader;

/**
 * Stand-in for the Flutter loader: the key an asset is bundled under in the app's assets.
 */
public final class FlutterLoader {
  public String getLookupKeyForAsset(String path) {
    return "flutter_assets/" + path;
  }
}
