/*
 * Wraps a BitmapListener. Before forwarding, it reports the bitmap's width and height as an event
 * whose name and tag depend on the mode. Paths pass straight through.
 */
package app.feed;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShotCallbackWrapper implements BitmapListener {
    public BitmapListener delegate;

    public ShotCallbackWrapper(BitmapListener listener) {
        delegate = listener;
    }

    @Override
    public final void onBitmap(Bitmap bitmap, FrameEffectMode type) throws InterruptedException {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		try {
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("width", width);
			jSONObject.put("height", height);
			// NO_EFFECT is reported as a screen shot and FULL_EFFECT as a quick-shot picture. Any
			// other mode reports nothing but is still forwarded.
			if (type.equals(FrameEffectMode.NO_EFFECT)) {
				jSONObject.put("tag", "shotScreen_no_effect");
				LiteEditorEventReporter.report("velite_event_recorder_shot_screen", jSONObject, false);
			} else if (type.equals(FrameEffectMode.FULL_EFFECT)) {
				jSONObject.put("tag", "takePicture_quick_shot");
				LiteEditorEventReporter.report("velite_event_recorder_take_picture", jSONObject, false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

        if (delegate != null) {
            delegate.onBitmap(bitmap, type);
        }
    }

    @Override
    public final void onPath(String path, FrameEffectMode type, int index) {
        if (delegate != null) {
            delegate.onPath(path, type, index);
        }
    }
}
