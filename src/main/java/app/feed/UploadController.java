/*
 * Creates the UploadSession for a file path and sets the listener that session reports to.
 */
package app.feed;

public final class UploadController {
    public UploadSession task;


    public UploadController(String filePath) {
        this.task = new UploadSession(filePath);
    }


    public final void setListener(UploadListener listener) {
        this.task.listener = listener;
    }
}
