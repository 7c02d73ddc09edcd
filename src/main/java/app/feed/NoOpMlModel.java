/*
 * A model runner that does nothing: checkModel always returns false and runModel leaves the output
 * array unchanged.
 */
package app.feed;

import com.ss.android.ml.process.bl.MLConfigModel;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class NoOpMlModel extends BaseModelRunner {

    @Override
    public final void runModel(ByteBuffer input, float[][] output) {
        // Empty implementation
    }

    @Override
    public final boolean checkModel(MappedByteBuffer modelBuffer, MLConfigModel config) {
        return false;
    }
}
