package app.feed;

import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Ties a list to the input field it belongs to: the adapter is shown in the RecyclerView (one
 * column, vertical), and a listener that is a TextWatcher follows the field's text.
 */
public final class RecyclerBinder {
    private RecyclerBinder() {
    }

    public static void bind(RecyclerView recyclerView, EditText input, Object adapter, Object listener) {
        if (recyclerView != null && adapter instanceof RecyclerView.Adapter) {
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter((RecyclerView.Adapter<?>) adapter);
        }
        if (input != null && listener instanceof TextWatcher) {
            input.addTextChangedListener((TextWatcher) listener);
        }
    }
}
