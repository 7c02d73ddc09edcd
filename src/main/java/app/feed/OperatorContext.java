package app.feed;

import java.util.HashMap;
import java.util.List;

/**
 * What an {@link Operator} works on. A feature operator gets the run's private input map, its
 * feature spec and the config's feature list; a post-processing operator gets the model's output
 * row, the label list to append chosen labels to (null for a score run) and the model operator.
 */
public final class OperatorContext {
    public final HashMap<String, Object> inputs;
    public final FeatureSpec spec;
    public final List featureList;
    public final float[] outputs;
    public final List<String> labels;
    public final ModelOperator modelOperator;

    /** Post-processing of the output row. */
    public OperatorContext(float[] outputs, List<String> labels, ModelOperator modelOperator) {
        this.inputs = null;
        this.spec = null;
        this.featureList = null;
        this.outputs = outputs;
        this.labels = labels;
        this.modelOperator = modelOperator;
    }

    /** Computation of one feature into the input map. */
    public OperatorContext(HashMap<String, Object> inputs, FeatureSpec spec, List featureList) {
        this.inputs = inputs;
        this.spec = spec;
        this.featureList = featureList;
        this.outputs = null;
        this.labels = null;
        this.modelOperator = null;
    }
}
