package app.feed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the country picker: each shows the country's name and dial code; a tap hands the
 * country to itemClickListener. The list is the caller's, filtered in place before a refresh.
 */
public final class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.RowHolder> {
    public final List<AccountResult> countries;
    public AccountResultCallback itemClickListener;

    public CountryListAdapter(List<AccountResult> countries) {
        this.countries = countries;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = RoundedDpUtils.dpToPx(16.0);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        AccountResult country = countries.get(position);
        TextView row = (TextView) holder.itemView;
        String name = country.nameResId != 0 ? row.getContext().getString(country.nameResId) : country.name;
        row.setText(name + " " + country.dialCode);
        row.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onResult(country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(TextView itemView) {
            super(itemView);
        }
    }
}
