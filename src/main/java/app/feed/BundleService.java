/*
 * Binder interface with one call that takes a Bundle and returns a Bundle.
 */
package app.feed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleService extends IInterface {
    Bundle call(Bundle bundle);
}
