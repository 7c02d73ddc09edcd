/*
 * Abstract one-argument property reference. invoke passes its argument to call, and it reflects
 * itself. result() comes from the reflected element cast to PublishCallbacks.
 */
package app.feed;

public abstract class PropertyReference1 extends ReflectedCallable implements Getter1 {
    @Override
    public Object invoke(Object obj) {
        return call(obj);
    }

    @Override
    public CallableElement computeReflected() {
        return this;
    }

    public PropertyReference1() {
    }

    public PropertyReference1(Object obj, Class cls, String str, String str2) {
        super(obj, cls, str, str2);
    }

    @Override
    public final Getter1Result result() {
        return ((PublishCallbacks) getReflected()).result();
    }
}
