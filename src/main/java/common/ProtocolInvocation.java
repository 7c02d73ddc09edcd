package common;

import app.feed.ObjectRef;
import app.feed.SecurityResult;

import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One call of a security protocol method on the rule-engine service. Its SecurityResult (null for
 * any other return) goes into result, where the interceptable service then reads whether it was
 * handled. A failure of the call is thrown on to the caller.
 */
public final class ProtocolInvocation implements Function0<Unit> {
    public final ObjectRef<SecurityResult> result;
    public final Method method;
    public final SparkSecurityService service;
    public final Object[] args;

    public ProtocolInvocation(ObjectRef<SecurityResult> result, Method method, SparkSecurityService service, Object[] args) {
        this.result = result;
        this.method = method;
        this.service = service;
        this.args = args;
    }

    @Override
    public Unit invoke() {
        Object returnValue;
        try {
            returnValue = method.invoke(service, Arrays.copyOf(args, args.length));
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        result.element = returnValue instanceof SecurityResult ? (SecurityResult) returnValue : null;
        return Unit.INSTANCE;
    }
}
