package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

/** Measures the upload speed before a publish: starts the test, then gives the measured speed. */
public interface UploadSpeedController {
    /** The measured speed, 0 while none is known. */
    int getSpeedValue();

    void startTest(UploadAuthKey authKey);
}
