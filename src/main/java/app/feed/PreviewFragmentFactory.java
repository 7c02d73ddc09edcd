package app.feed;

import android.os.Bundle;

public final class PreviewFragmentFactory {
    /** The avatar flow's crop page for the picture at the file path or content uri. */
    public static AvatarCropFragment newInstance(String file, String uri, boolean fromBitmap) {
        AvatarCropFragment frag = new AvatarCropFragment();
        Bundle args = new Bundle();
        // Either string may be null. The flag is stored under "from_bitmap".
        args.putString("file",file);
        args.putString("uri",uri);
        args.putBoolean("from_bitmap",fromBitmap);
        frag.setArguments(args);
        return frag;
    }
}
