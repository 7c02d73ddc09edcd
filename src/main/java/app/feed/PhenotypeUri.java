/*
 * Builds a phenotype content URI by appending the URL-encoded file name; for example, "a b" is
 * appended as "a%20b". An empty name leaves the base URI.
 */
package app.feed;

import android.net.Uri;

public final class PhenotypeUri {

	public static Uri buildUri(String fileName) {
    String valueOf = String.valueOf(Uri.encode(fileName));
    if (valueOf.length() != 0) {
      return Uri.parse("content://com.google.android.gms.phenotype/".concat(valueOf));
    }
    return Uri.parse(new String("content://com.google.android.gms.phenotype/"));
  }
}
