/*
 * Turns a map of raw inputs into a model score. predict and predictLabels copy the inputs, run
 * each feature operator from the registry over that copy, and flatten the listed input features
 * into floats in a direct native-order ByteBuffer. They then pass that buffer to the subclass's
 * runModel and run the output operator on the first output row. load must run first, since it maps
 * the model file, sizes output and sets loaded from checkModel. inputValues, inputBuffer and
 * output are reused across calls, so each prediction overwrites the previous one's data, and an
 * attached listener receives start, stage and end callbacks plus timing stamps when enabled.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ml.process.bl.MLConfigModel;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseModelRunner implements ModelRunner {

    /**
     * 特征填充后的最终的模型输入
     */
    public ByteBuffer inputBuffer;

    /**
     * 对内存数据加载后的模型二进制数据
     */
    public MappedByteBuffer mappedModel;

    /**
     * 模型配置
     */
    public MLConfigModel config;

    /**
     * 模型输出
     */
    public float[][] output;

    /**
     * 模型监控
     */
    public ModelListener listener;

    /**
     * Byte size of inputBuffer; -1 matches no computed size, so the first fill always allocates.
     */
    public int inputSize = -1;
    /**
     * Flattened feature values of the latest call, cleared at the start of each fill.
     */
    public ArrayList<Float> inputValues = new ArrayList<>();

    /**
     * 加载模型后 checkModel 的结果
     */
    public boolean loaded = false;

    /**
     * Looks up the operator named by modelOperator and runs it on the model's output row, with
     * extras receiving labels when called from predictLabels. A null modelOperator is a no-op with
     * no timing; an unknown name throws RuntimeException out of the prediction, while a failure
     * inside the operator goes to ErrorHandler and the end time is still stamped.
     */
    private void runOperator(ModelOperator modelOperator, float[] inputValues, List<String> extras) {

        if (modelOperator == null) {
            return;
        }
        if (listener != null && listener.enabled) {
            listener.operatorTiming.start = System.currentTimeMillis();
        }

        OperatorContext context = new OperatorContext(inputValues, extras, modelOperator);
        String operatorName = modelOperator.getOperator();
        Operator operator = OperatorRegistry.instance.find(operatorName);
        if (operator == null) {
            throw new RuntimeException("");
        }
        try {
            operator.run(context);
        } catch (Throwable er) {
            ErrorHandler.handle(er);
        }

        if (listener != null && listener.enabled) {
            listener.operatorTiming.end = System.currentTimeMillis();
        }
    }

    /**
     * Runs each spec's operator in list order against the shared inputs map, the same map
     * fillInputs reads next, so values stored there can feed input features. featureList is the
     * config's feature_list, or null without a config. An unregistered operator name throws and
     * stops the loop; an operator's own failure is handled and the loop continues.
     */
    private void runFeatures(List<? extends FeatureSpec> features, HashMap<String, Object> inputs) {

        List featureList = null;
        // Null or empty specs return before any timing is stamped.
        if (features == null || features.isEmpty()) {
            return;
        }

        if (listener != null && listener.enabled) {
            listener.featureTiming.start = System.currentTimeMillis();
        }

        if (config != null) {
            featureList = config.feature_list;
        }
        for (FeatureSpec spec : features) {
            OperatorContext context = new OperatorContext(inputs, spec, featureList);
            String operatorName = spec.getOperator();
            Operator operator = OperatorRegistry.instance.find(operatorName);
            if (operator == null) {
                throw new RuntimeException("");
            }
            try {
                operator.run(context);
            } catch (Throwable er) {
                ErrorHandler.handle(er);
            }
        }
        if (listener != null && listener.enabled) {
            listener.featureTiming.end = System.currentTimeMillis();
        }
    }

    /**
     * Adds one float per scalar and one per array element, in the order of inputFeatures. Example:
     * a = int[]{3, 4} and b = "TRUE" give [3.0, 4.0, 1.0], a 12-byte buffer. An empty array adds
     * nothing, which shifts the position of every later feature.
     */
    private void fillInputs(List<String> inputFeatures, HashMap<String, Object> inputs) {
        inputValues.clear();
        for (String feature : inputFeatures) {
            Object value = ValueReader.read(inputs, feature);
            // Missing values, null elements inside a Number[] and unsupported types all become 0.
            if (value == null) {
                inputValues.add(0f);
            } else if (value instanceof Number[]) {
                Number[] values = (Number[]) value;
                for (int i = 0; i < values.length; i++) {
                    inputValues.add(values[i] != null ? values[i].floatValue() : 0f);
                }
            } else if (value instanceof float[]) {
                float[] values = (float[]) value;
                for (int i = 0; i < values.length; i++) {
                    inputValues.add(values[i]);
                }
            } else if (value instanceof int[]) {
                int[] values = (int[]) value;
                for (int i = 0; i < values.length; i++) {
                    inputValues.add((float) values[i]);
                }
            } else if (value instanceof Number) {
                Number number = (Number) value;
                inputValues.add(number.floatValue());
            } else if (value instanceof String) {
                String onString = (String) value;
                float num = 0;
                // Empty strings stay 0; unparsable text counts as 1 only when it equals "true"
                // ignoring case, so "yes" gives 0.
                if (!TextUtils.isEmpty(onString)) {
                    try {
                        num = Float.parseFloat(onString);
                    } catch (Exception e) {
                        boolean isTrue = TextUtils.equals(onString.toLowerCase(Locale.getDefault()), "true");
                        num = isTrue ? 1.0f : 0f;
                    }
                }
                inputValues.add(num);
            } else {
                inputValues.add(0f);
            }
        }
        // Four bytes per float.
        int size = inputValues.size() * 4;
        // Reallocates only when the byte size changes; native order lays the floats out in the
        // device's byte order.
        if (inputBuffer == null || size != inputSize) {
            inputSize = size;
            inputBuffer = ByteBuffer.allocateDirect(inputSize);
            inputBuffer.order(ByteOrder.nativeOrder());
        }
        // clear resets the position to 0 so a reused buffer is written from the front.
        inputBuffer.clear();
        for (Float f : inputValues) {
            inputBuffer.putFloat(f);
        }
    }

    /**
     * Returns the first output value after the output operator has run. load must have been
     * called, since output is null before it. Feature operators work on a copy of the caller's
     * map. onEnd always fires, with success false and result 0 if anything throws.
     */
    @Override
    public final float predict(Map<String, Object> inputs, List<? extends FeatureSpec> features, ModelOperator modelOperator, List<String> inputFeatures) {
        boolean success = false;
        float result = 0;
        if (listener != null) {
            listener.onStart();
        }
        try {
            // Clears the first slot so a value from an earlier call is not returned if runModel
            // leaves it untouched.
            output[0][0] = 0f;
            HashMap<String, Object> input_v = new HashMap<>(inputs);
            runFeatures(features, input_v);
            fillInputs(inputFeatures, input_v);
            if (listener != null) {
                listener.onFeaturesFilled();
            }
            if (inputBuffer != null) {
                this.runModel(inputBuffer, output);
            }
            if (listener != null) {
                listener.onRunModel();
            }
            runOperator(modelOperator, output[0], null);

            result = output[0][0];
            success = true;
        } finally {
            if (listener != null) {
                listener.onEnd(success, result);
            }
        }
        return result;
    }

    /**
     * Same pipeline as predict, but the output operator fills the returned label list and
     * inputLabels gets a score per model label when the sizes allow. Example: labels [neg, pos]
     * with output 0.8 store neg=0.2 and pos=0.8; three labels with a three-wide output map slot by
     * slot; any other size leaves inputLabels unchanged. onEnd reports the first returned label
     * and its score, or "" and -1.
     */
    @Override
    public final List<String> predictLabels(Map<String, Object> inputs, List<? extends FeatureSpec> features, ModelOperator modelOperator, List<String> inputFeatures, Map<String, Float> inputLabels) {
        boolean success = false;
        String result = "";
        float score = -1f;
        if (listener != null) {
            listener.onStart();
        }
        try {
            output[0][0] = 0f;
            List<String> labels = new ArrayList<>();
            HashMap<String, Object> input_v = new HashMap<>(inputs);
            runFeatures(features, input_v);
            fillInputs(inputFeatures, input_v);
            if (listener != null) {
                listener.onFeaturesFilled();
            }
            if (inputBuffer != null) {
                this.runModel(inputBuffer, output);
            }
            if (listener != null) {
                listener.onRunModel();
            }
            runOperator(modelOperator, output[0], labels);

            if (inputLabels != null && modelOperator != null && modelOperator.getLabels() != null && !modelOperator.getLabels().isEmpty()) {
                List<String> modelLabels = modelOperator.getLabels();
                int modelLabelsSize = modelLabels.size();
                if (modelLabelsSize == 2) {
                    inputLabels.put(modelLabels.get(0), 1 - output[0][0]);
                    inputLabels.put(modelLabels.get(1), output[0][0]);
                } else if (modelLabelsSize == output[0].length) {
                    int offset = 0;
                    for (String modelLabel : modelLabels) {
                        inputLabels.put(modelLabel, output[0][offset++]);
                    }
                }
            }
            success = true;
            // score stays -1 when inputLabels is null or lacks the chosen label.
            if (labels.size() > 0) {
                result = labels.get(0);
                Float resultScore = inputLabels != null ? inputLabels.get(result) : null;
                if (resultScore != null) {
                    score = resultScore.floatValue();
                }
            }
            return labels;
        } finally {
            if (listener != null) {
                listener.onEnd(success, result, score);
            }
        }
    }

    @Override
    public final void setListener(ModelListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the channel read-only from its current position for a length equal to its full size.
     * config must be non-null, since config.output is read.
     */
    @Override
    public final void load(FileInputStream inputStream, MLConfigModel config) throws IOException {
        this.config = config;
        FileChannel fileChannel = inputStream.getChannel();
        long startOffset = fileChannel.position();
        long declaredLength = fileChannel.size();
        mappedModel = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        int outputLabels = 1;
        if (config.output != null && config.output.labels != null) {
            outputLabels = config.output.labels.size();
        }
        // 二分类只输出一个概率值
        if (outputLabels == 2) {
            outputLabels = 1;
        }
        // Example: three labels give float[1][3]; two labels or none give float[1][1].
        output = new float[1][outputLabels];
        // loaded mirrors checkModel's verdict on the mapped model.
        this.loaded = checkModel(mappedModel, config);
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Decides whether the mapped model fits the config; the result becomes isLoaded.
     */
    public abstract boolean checkModel(MappedByteBuffer model, MLConfigModel config);

    /**
     * Must write results into outputs[0], whose width load set from the label count.
     */
    public abstract void runModel(ByteBuffer input, float[][] outputs);
}
