package app.lambda;

import app.feed.UploadImagePickerController;

/**
 * Upload-picker errors brought to the UI thread, chosen by index. 1 reports a picker that could
 * not start as a failed upload, with the picker's message; the error code is kept for reference
 * (the picker sends 0 for every error).
 */
public final class UploadErrorRunnable implements Runnable {
    public final Object target;
    public final int code;
    public final String message;
    public final int index;

    public UploadErrorRunnable(Object target, int code, String message, int index) {
        this.target = target;
        this.code = code;
        this.message = message;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 1) {
            ((UploadImagePickerController) target).owner.sendFailure(false, message);
        }
    }
}
