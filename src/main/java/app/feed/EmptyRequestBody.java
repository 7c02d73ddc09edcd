/*
 * Request body with no content: writeTo writes nothing, length reports -1, and the MD5 stub and
 * file name are null; UploadRequester passes it to the streaming chunk_post call.
 */
package app.feed;

import java.io.OutputStream;

public final class EmptyRequestBody implements RequestBody {
    public final String mimeType;

    public EmptyRequestBody() {
        this.mimeType = "application/octet-stream";
    }

    @Override
    public final String mimeType() {
        return mimeType;
    }

    @Override
    public final void writeTo(OutputStream output) {

    }

    @Override
    public final long length() {
        return -1;
    }

    @Override
    public final String md5Stub() {
        return null;
    }

    @Override
    public final String fileName() {
        return null;
    }
}
