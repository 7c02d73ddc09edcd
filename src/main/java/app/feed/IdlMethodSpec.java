/*
 * Getters for index, required flag, scale, size, name, nested type and spec pair.
 */
package app.feed;

public interface IdlMethodSpec {
    int getIndex();

    boolean isRequired();

    double getScale();

    int getSize();

    String getName();

    IdlTypeSpec getNested();

    IdlSpecPair getInfo();
}
