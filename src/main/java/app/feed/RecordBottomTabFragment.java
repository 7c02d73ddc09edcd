package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * The record page's bottom tab (RecordPart.RecordBottomTab): the kinds of creation the record
 * page shoots, labelled by kind and keyed by the creative type CreativeViewModel.isPhoto reads.
 * The record logic only hides or pops it while recording.
 */
public final class RecordBottomTabFragment extends PairListPage {
    public RecordBottomTabFragment() {
        super(R.layout.a0x);
    }

    @Override
    public List<Pair<String, String>> createOptions() {
        return Arrays.asList(
                new Pair<>(StringResolver.getStringOrDefault(R.string.dwa, getActivity()), "video"),
                new Pair<>(StringResolver.getStringOrDefault(R.string.dtl, getActivity()), "photo"));
    }

    /** A tab picked: its kind becomes the page's tab, as the duration tab hands on its key. */
    @Override
    public void onStateChanged(int position) {
        getCreativeViewModel().setMusicTab(getOptions().get(position).getSecond(), false);
    }
}
