/*
 * Shared singleton function reference to Sequence.iterator, returning the iterator of the sequence
 * it is given.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SequenceIteratorRef extends FunctionReferenceBase implements Function1 {
    public static final SequenceIteratorRef instance = new SequenceIteratorRef();

    public SequenceIteratorRef() {
        super(Sequence.class, "iterator", "iterator()Ljava/util/Iterator;");
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Sequence) obj).iterator();
    }
}
