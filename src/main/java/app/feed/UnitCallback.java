/*
 * Interface for components that accept a Kotlin no-argument callback returning Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UnitCallback extends BaseApi {
   void setCallback(Function0<Unit> callback);
}
