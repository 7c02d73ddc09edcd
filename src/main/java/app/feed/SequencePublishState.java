/*
 * Holds, as observable values, the three image URIs shown by the publish progress view. Each
 * setter logs the URI and then stores it in its own holder.
 */
package app.feed;

import android.net.Uri;

public final class SequencePublishState {
    public final LiveValue<Uri> firstImageUri;
    public final LiveValue<Uri> secondImageUri;
    public final LiveValue<Uri> thirdImageUri;

    public SequencePublishState() {
        new LiveValue<>();
        this.firstImageUri = new LiveValue<>();
        this.secondImageUri = new LiveValue<>();
        this.thirdImageUri = new LiveValue<>();
    }

    public final void setFirstImageUri(Uri uri) {
        CreativeToolLog.debug("SequencePublishState", "setFirstImageUri: " + uri);
        this.firstImageUri.setValue(uri);
    }

    public final void setSecondImageUri(Uri uri) {
        CreativeToolLog.debug("SequencePublishState", "setSecondImage: " + uri);
        this.secondImageUri.setValue(uri);
    }

    public final void setThirdImageUri(Uri uri) {
        CreativeToolLog.debug("SequencePublishState", "setThirdImage: " + uri);
        this.thirdImageUri.setValue(uri);
    }
}
