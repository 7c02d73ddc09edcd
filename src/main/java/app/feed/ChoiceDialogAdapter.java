/*
 * List adapter for a choice dialog. It shows each CharSequence in the text1 view of a fixed row
 * layout and uses the item's position as its id, which stays stable because the items array is
 * fixed when the adapter is built.
 */
package app.feed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zhiliaoapp.musically.tg.R;

public final class ChoiceDialogAdapter extends ArrayAdapter<CharSequence> {
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public ChoiceDialogAdapter(Context context, CharSequence[] items) {
        super(context, R.layout.vc, android.R.id.text1, items);
    }
}
