package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a list of strings (the username suggestions of SetUsernameFragment) in the given
 * RecyclerView, one text row each. A tapped row is handed to onItemClick while enabled is set. The
 * list is hidden while it has no rows. A null layoutManager gives a vertical LinearLayoutManager.
 */
public final class ListController {
    public final RecyclerView recyclerView;
    public final Function1<? super String, Unit> onItemClick;
    public final List<String> items = new ArrayList<>();
    public boolean enabled;

    public ListController(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, Function1<? super String, Unit> onItemClick) {
        this.recyclerView = recyclerView;
        this.onItemClick = onItemClick;
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new Adapter());
        recyclerView.setVisibility(View.GONE);
    }

    /** Replaces the rows; null clears them. */
    public final void setData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int padding = BoxedDpConverter.toPx(ValueWrapper.of(12));
            view.setPadding(padding, padding, padding, padding);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String item = items.get(position);
            ((TextView) holder.itemView).setText(item);
            holder.itemView.setOnClickListener(v -> {
                if (enabled) {
                    onItemClick.invoke(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
