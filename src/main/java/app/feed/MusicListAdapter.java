/*
 * RecyclerView adapter for a paged music list whose rows are either music entries or a loading
 * footer. Each item's index field doubles as its view type: 1 builds a music row holder and 2
 * builds a footer holder sized by a lazily computed height. New pages go through appendUnique,
 * which drops entries whose music id is already listed, and refreshFlagged clears selection flags
 * row by row. Binding a music row also reports that row's music to the select listener.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MusicItemData> items = new ArrayList();
    public final LazyValue footerHeight$delegate = LazyFactory.create(LambdaTable.get$arr$(313));
    public final LazyValue footerProvider$delegate = LazyFactory.create(new BoundLambda(this, 239));
    public boolean hasMore = true;
    public Function2<? super MusicAction, ? super MusicItemData, Unit> actionListener;
    public Function1<? super AVMusic, Unit> musicSelectListener;
    public RecyclerView recyclerView;

    public MusicListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type is read straight from the item, so every item must carry index 1 or 2; any
        // other value makes onCreateViewHolder throw an IllegalArgumentException.
        return this.items.get(i).index;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            Context context = viewGroup.getContext();
            return new SelectionItemViewHolder(this, new MusicItemView(context, (byte) 0));
        }
        if (i == 2) {
            int intValue = ((Number) this.footerHeight$delegate.getValue()).intValue();
            return new IconHolder(viewGroup, intValue);
        }
        throw new IllegalArgumentException("");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemViewType = getItemViewType(i);
        if (itemViewType == 1) {
            MusicItemData musicItemData = this.items.get(i);
            ((SelectionItemViewHolder) viewHolder).contentView.setData(musicItemData);
            Function1<? super AVMusic, Unit> function1 = this.musicSelectListener;
            if (function1 != null) {
                function1.invoke(musicItemData.music);
                return;
            }
            return;
        }
        if (itemViewType == 2) {
            ((IconHolder) viewHolder).iconView.show();
        }
    }

    /**
     * Appends only items whose music id is not already present, then notifies the inserted range
     * starting at the old size. Duplicates are checked against existing items only, not within the
     * incoming list. For example, with existing ids [a, b] and input [b, c, c], both c entries are
     * added and range (2, 2) is notified; an empty input notifies a range of 0.
     */
    public final void appendUnique(List<MusicItemData> list) {
        int size = this.items.size();
        List<MusicItemData> list2 = this.items;
        ArrayList arrayList = new ArrayList(CollectionHelper.collectionSizeOrDefault(list2, 10));
        for (MusicItemData musicItemData : list2) {
            arrayList.add(musicItemData.music.musicId);
        }
        Set set = UrlListUtils.toSet(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (MusicItemData musicItemData : list) {
            if (!set.contains(musicItemData.music.musicId)) {
                arrayList2.add(musicItemData);
            }
        }
        ArrayList arrayList3 = arrayList2;
        this.items.addAll(arrayList3);
        notifyItemRangeInserted(size, arrayList3.size());
    }

    /**
     * Clears the selected flag on every item and notifies only the rows that actually changed, so
     * unchanged rows are not rebound; the index counter is checked for int overflow as it
     * advances.
     */
    public final void refreshFlagged() {
        int i = 0;
        for (MusicItemData musicItemData : this.items) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionChecks.throwIndexOverflow();
            }
            if (musicItemData.selected) {
                musicItemData.selected = false;
                notifyItemChanged(i);
            }
            i = i2;
        }
    }
}
