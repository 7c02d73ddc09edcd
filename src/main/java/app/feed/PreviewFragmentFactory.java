package app.feed;

import android.os.Bundle;

public final class PreviewFragmentFactory {
    public static PreviewFragment newInstance(String file, String uri, boolean fromBitmap) {
        PreviewFragment frag = new PreviewFragment();
        Bundle args = new Bundle();
        // Either string may be null. The flag is stored under "from_bitmap".
        args.putString("file",file);
        args.putString("uri",uri);
        args.putBoolean("from_bitmap",fromBitmap);
        frag.setArguments(args);
        return frag;
    }
}
