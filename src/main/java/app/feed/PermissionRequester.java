/*
 * Two overloads of one permission request that deliver a PermissionGrantResult to the callback;
 * they differ in whether a separate description string is passed.
 */
package app.feed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PermissionRequester {
    void requestPermission(String permission, String title, String description, List<String> items, Function1<? super PermissionGrantResult, Unit> callback);

    void requestPermission(String permission, String title, List<String> message, Function1<? super PermissionGrantResult, Unit> callback);
}
