/*
 * Picks a model runner by model type, taken lowercased from the constructor or, when that is
 * empty, from the config's model_type. A type starting with "byte" gets a runner from
 * ModelRunnerFactory. checkModel forwards to that runner, and runModel forwards only while one
 * exists.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ml.process.bl.MLConfigModel;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class TypedMlModel extends BaseModelRunner {
    public String modelType;
    public ModelRunner delegate;

    public TypedMlModel() {
    }

    public TypedMlModel(String type) {
        this.modelType = type != null ? type.toLowerCase() : null;
    }

    @Override
    public final void runModel(ByteBuffer bundle, float[][] inputJson) {
        if (this.delegate != null) {
            this.delegate.runModel(bundle, inputJson);
        }
    }

    @Override
    public final boolean checkModel(MappedByteBuffer modelBuffer, MLConfigModel config) {
        // config is dereferenced here, so it must not be null; its model_type is used only when no
        // type was set.
        if (TextUtils.isEmpty(this.modelType) && config.model_type != null) {
            this.modelType = config.model_type.toLowerCase();
        }
        // The delegate is created once and reused by later calls; a type starting with "tf", or
        // any other type, leaves it null, so checkModel returns false. Example: "BYTE_NN" becomes
        // "byte_nn" and gets a runner.
        if (this.delegate == null) {
            if (!TextUtils.isEmpty(this.modelType) && this.modelType.startsWith("byte")) {
                this.delegate = ModelRunnerFactory.create();
            } else if (!TextUtils.isEmpty(this.modelType) && this.modelType.startsWith("tf")) {
                this.delegate = null;
            }
        }
        return this.delegate != null ? this.delegate.checkModel(modelBuffer, config) : false;
    }
}
