/*
 * Binder interface type shared by ObjectWrapper, its stub and its proxy.
 */
package app.feed;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
