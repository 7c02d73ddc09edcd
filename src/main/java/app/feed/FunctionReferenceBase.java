package app.feed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the method references the app passes as Kotlin functions: the bound receiver (or none),
 * the declaring class and the method's name and JVM signature.
 */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }

    /** An unbound reference: the receiver, if any, comes as the first argument. */
    public FunctionReferenceBase(Class owner, String name, String signature) {
        super(arityOf(name, signature), owner, name, signature, 0);
    }

    /** The count of parameters in the JVM signature, plus one for the receiver of an instance method. */
    public static int arityOf(String name, String signature) {
        String params = signature.substring(signature.indexOf('(') + 1, signature.indexOf(')'));
        int count = "<init>".equals(name) ? 0 : 1;
        for (int i = 0; i < params.length(); i++) {
            char c = params.charAt(i);
            while (c == '[') {
                c = params.charAt(++i);
            }
            if (c == 'L') {
                i = params.indexOf(';', i);
            }
            count++;
        }
        return count;
    }
}
