/*
 * Couples a method spec with a field spec.
 */
package app.feed;

public interface IdlSpecPair {
    IdlMethodSpec getMethodSpec();

    IdlFieldSpec getFieldSpec();
}
