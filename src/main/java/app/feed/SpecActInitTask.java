package app.feed;

import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;

public final class SpecActInitTask implements GeckoListener {
    /**
     * Shared single instance. onChanged() asks the spec-act service to prepare its data.
     */
    public static final SpecActInitTask INSTANCE = new SpecActInitTask();

    @Override
    public final void onChanged() {
        SpecActServiceImpl.getInstance().prepareData();
    }
}
