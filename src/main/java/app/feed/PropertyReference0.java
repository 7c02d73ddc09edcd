/*
 * Abstract property reference with a no-argument getter. Invoking it calls get(), and it serves as
 * its own reflected element. result() asks that element, cast to ReflectedProperty0Base, for its
 * result.
 */
package app.feed;

public abstract class PropertyReference0 extends ReflectedCallable implements Getter0 {
    @Override
    public CallableElement computeReflected() {
        return this;
    }

    public PropertyReference0() {
    }

    public PropertyReference0(Object obj, Class cls, String str, String str2) {
        super(obj, cls, str, str2);
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public final Getter0Result result() {
        return ((ReflectedProperty0Base) getReflected()).result();
    }
}
