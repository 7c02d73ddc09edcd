package app.feed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** The icon of an options panel item; tips about the item are anchored to it. */
public class ItemIconView extends AppCompatImageView {
    public ItemIconView(Context context) {
        super(context);
    }
}
