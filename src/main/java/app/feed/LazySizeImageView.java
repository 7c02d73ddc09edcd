/*
 * Image view that attaches no size determiner to its controller and shows a fixed drawable. Every
 * construction clears the static AlbumImageView.sEnableLazySize flag, and this affects all
 * AlbumImageView code.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import com.zhiliaoapp.musically.tg.R;

public final class LazySizeImageView
        extends CustomViewBase {
    @Override
    public final void controllerAttachSizeDeterminer(ImageController controller) {}

    public LazySizeImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AlbumImageView.sEnableLazySize = false;
        getHierarchy().setResourceImage(R.drawable.a8o);
    }

    public LazySizeImageView(Context context) {
        this(context, null);
    }

}
