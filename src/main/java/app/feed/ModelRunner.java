package app.feed;

import com.ss.android.ml.process.bl.MLConfigModel;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * An on-device model: loads from a file with its config, checks and runs it, and predicts a score
 * or labels from features.
 */
public interface ModelRunner {
    float predict(Map<String, Object> inputs, List<? extends FeatureSpec> features, ModelOperator modelOperator, List<String> inputFeatures);

    List<String> predictLabels(Map<String, Object> inputs, List<? extends FeatureSpec> features, ModelOperator modelOperator, List<String> inputFeatures, Map<String, Float> inputLabels);

    void setListener(ModelListener listener);

    void load(FileInputStream inputStream, MLConfigModel config) throws IOException;

    boolean isLoaded();

    boolean checkModel(MappedByteBuffer model, MLConfigModel config);

    void runModel(ByteBuffer input, float[][] outputs);
}
