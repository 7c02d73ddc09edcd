/*
 * Field type built on ClassTypeFieldBase with a zero flag byte.
 */
package app.feed;

public final class ClassTypeField extends ClassTypeFieldBase {
    public ClassTypeField(Class<?> cls) {
        super((byte) 0);
    }
}
