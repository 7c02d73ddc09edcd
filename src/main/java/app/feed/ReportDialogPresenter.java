/*
 * Builds a single-choice report dialog from four fixed reasons, each pairing an English key with a
 * string resource. The resources are resolved into labels in list order, so a dialog item index
 * also indexes reasons. ReportReasonClickListener relies on this to recover the key that was
 * tapped.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class ReportDialogPresenter {
    public final ChoiceDialogBuilder dialog;
    public final Context context;
    public final ReportDialogHost view;
    public final List<Pair<String, Integer>> reasons;
    public final String[] reasonLabels;
    public final SearchEventParams callback;

    public ReportDialogPresenter(final Context context, final ReportDialogHost view, final SearchEventParams callback) {
        super();
        this.context = context;
        this.view = view;
        this.callback = callback;
        // This order fixes item positions: tapping the third label yields index 2 and the key
        // "Inappropriate content".
        this.reasons = MutableListUtils.fromArray(new Pair[]{new Pair("not interested", R.string.e5d), new Pair("unrelated content", R.string.e5f), new Pair("Inappropriate content", R.string.e5c), new Pair("others", R.string.e5e)});
        final List<Pair<String, Integer>> reasonList = (List<Pair<String, Integer>>)this.reasons;
        // Capacity hint only; the list still ends up holding exactly four labels.
        final ArrayList list = new ArrayList(CollectionSizeHintUtils.collectionSizeOrDefault(reasonList, 10));
        final Iterator iterator = reasonList.iterator();
        while (iterator.hasNext()) {
            list.add(this.context.getString((int)((Pair<String, Integer>)iterator.next()).getSecond()));
        }
        this.reasonLabels = (String[])((List<Object>)list).toArray(new String[0]);
        final ChoiceDialogBuilder builder = new ChoiceDialogBuilder(this.context);
        // The listener receives this presenter, so on a click it can reach reasons, view, context
        // and callback.
        builder.setItems(this.reasonLabels, new ReportReasonClickListener(this));
        this.dialog = builder;
    }
}
