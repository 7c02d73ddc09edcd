package app.feed;

/**
 * A named step of an on-device model run (BaseModelRunner): a feature operator computes inputs
 * into the context's input map, a post-processing operator reads the output row and may append
 * chosen labels. Operators are looked up by name in {@link OperatorRegistry}.
 */
public interface Operator {
    void run(OperatorContext context) throws Exception;
}
