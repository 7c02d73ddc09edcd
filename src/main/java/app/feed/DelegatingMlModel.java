/*
 * Wraps a ModelRunner obtained from ModelRunnerFactory. Every checkModel call creates a fresh
 * delegate and forwards to it, returning false when none is created. runModel forwards only once a
 * delegate exists and otherwise leaves the output untouched.
 */
package app.feed;

import com.ss.android.ml.process.bl.MLConfigModel;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class DelegatingMlModel extends BaseModelRunner {

    public ModelRunner delegate;

    @Override
    public final void runModel(ByteBuffer input, float[][] output) {
        if (this.delegate != null) {
            this.delegate.runModel(input, output);
        }
    }

    @Override
    public final boolean checkModel(MappedByteBuffer modelBuffer, MLConfigModel config) {
        this.delegate = ModelRunnerFactory.create();
        return this.delegate != null ? this.delegate.checkModel(modelBuffer, config) : false;
    }
}
