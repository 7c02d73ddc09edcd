package app.feed;

public class ReflectiveFunctionRef extends ReflectedFunction {
    @Override
    public Object call(Object obj) {
        return result().call(obj);
    }

    public ReflectiveFunctionRef(ReflectedSource source, String str, String str2) {
        // Passes 1 as the last argument unless the source is a TypedClassRef. The source must
        // be a ClassRefWrapper.
        super(CallableReferenceConstants.NO_RECEIVER, ((ClassRefWrapper) source).getJavaClass(), str, str2, !(source instanceof TypedClassRef) ? 1 : 0);
    }

    public ReflectiveFunctionRef(Class cls, String str, String str2) {
        // This form always passes 0 and has no receiver.
        super(CallableReferenceConstants.NO_RECEIVER, cls, str, str2, 0);
    }
}
