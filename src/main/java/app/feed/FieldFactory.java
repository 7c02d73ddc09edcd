/*
 * Static helpers that build a ConstantFieldImpl typed field from a name and its parameter keys;
 * createField simply delegates to create.
 */
package app.feed;

public class FieldFactory extends FieldFactoryBase {
    public static TypedField<String> create(String str, AdEventKey<?, ?>[] adEventKeyArr) {
        return new ConstantFieldImpl(str, adEventKeyArr);
    }

    public static TypedField<String> createField(String str, AdEventKey<?, ?>[] adEventKeyArr) {
        return create(str, adEventKeyArr);
    }
}
