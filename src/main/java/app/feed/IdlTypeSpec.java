/*
 * Same getters as IdlMethodSpec, plus getSpec, which links a type to its method spec.
 */
package app.feed;

public interface IdlTypeSpec {
    int getIndex();

    boolean isRequired();

    double getScale();

    int getSize();

    String getName();

    IdlTypeSpec getNested();

    IdlSpecPair getInfo();

    IdlMethodSpec getSpec();
}
