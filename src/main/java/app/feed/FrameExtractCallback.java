/*
 * Writes an extracted frame bitmap into outputFile's directory under outputFile's name through
 * BitmapLoader, then completes a ResultHolder with either framePath or an error. onPath has an
 * empty body, so only onBitmap completes the holder.
 */
package app.feed;

import android.graphics.Bitmap;

import java.io.File;

public final class FrameExtractCallback implements BitmapListener {
    public File outputFile;
    public String framePath;
    public ResultHolder extractCallback;

    public FrameExtractCallback(File file, String path, ResultHolder resultHolder) {
        outputFile = file;
        framePath = path;
        extractCallback = resultHolder;
    }

    @Override
    public final void onBitmap(Bitmap bitmap, FrameEffectMode effectType) {
        // The save result is logged. setResult receives framePath only when the bitmap was written;
        // otherwise the task fails.
        boolean result = BitmapLoader.save(bitmap, outputFile.getParent(), outputFile.getName());
        CreativeToolLog.debug("RecordFrameExtractor, frame is extracted, path: " + this.framePath + ", result: " + result);
        if (result) {
            extractCallback.setResult(this.framePath);
        } else {
            // The message includes framePath, so a failed frame can be matched to its log line
            // above.
            extractCallback.setError(new Exception("save frame failed: " + this.framePath));
        }
    }

    @Override
    public final void onPath(String path, FrameEffectMode type, int errorCode) {

    }
}
