package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolUploadImp;
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;

/** Hands out the upload service: the registered one, else the shared CreativeToolUploadImp. */
public final class UploadApiFactory {
    public static final UploadApiFactory INSTANCE = new UploadApiFactory();

    public CreativeToolUploadApi getInstance() {
        return CreativeToolUploadImp.getInstance();
    }

    public CreativeToolUploadApi get() {
        return getInstance();
    }
}
