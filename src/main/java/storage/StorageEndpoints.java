package storage;

import android.net.Uri;

/**
 * Holds only constants. The base URI has no trailing slash.
 */
public abstract class StorageEndpoints {
  // Base URI of the v0 storage API.
  public static final Uri baseUri = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
