/*
 * Two helpers. submitTask runs a function through TaskExecutor.call on LegoExecutor.mainExecutor.
 * toJson serializes with JsonConverter, reports any Throwable as object_to_json with a null push
 * message, and returns null.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushUtilKt {

    public static TaskExecutor<Unit> submitTask(Function0<Unit> function0) {
        return TaskExecutor.call(new ACallableS4S0100000_1(function0, 111), LegoExecutor.mainExecutor, null);
    }

    public static <T> String toJson(T obj) {
        try {
            return JsonConverter.toJson(obj);
        } catch (Throwable th) {
            Object result2 = new ErrorResult(th);
            Throwable error = ResultUtils.exceptionOrNull(result2);
            if (error != null) {
                PushStatusReporter.reportError(null, "object_to_json", error.getMessage());
            }
            return null;
        }
    }
}
