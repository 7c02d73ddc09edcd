/*
 * Mutable settings for the music panel: a keyword and query, the clip range, a source id, display
 * flags, a tab mode and several callbacks. equals, hashCode and toString all go through one
 * fifteen-entry value array. isRecommendMode and isFavoriteMode only read tabMode.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

/**
 * Settings of the music panel.
 */
public final class MusicPanelConfig {
    public String keyword = "";
    public MusicFetcher tabCallback = null;
    public kotlin.jvm.functions.Function2<? super MusicAction, ? super MusicOperationData, kotlin.Unit> operationListener = null;
    public kotlin.jvm.functions.Function2<? super MusicTabType, ? super Boolean, kotlin.Unit> tabSwitchListener = null;
    /**
     * Must be set before buildSearchParams runs in recommend mode, which subtracts its start time
     * from its end time.
     */
    public VideoFrameExtractParams clipRange = null;
    public String sourceId = null;
    public boolean fullscreen = false;
    public boolean showRecommend = false;
    // 0: recommend mode, 2: favorite mode.
    public int tabMode = 0;
    public boolean showEmptyState = true;
    public kotlin.jvm.functions.Function2<? super AVMusic, ? super String, kotlin.Unit> selectListener = null;
    public String query = "";
    public ImageRecommendMaterial imageMaterial = null;
    public boolean autoPlay = false;

    private Object[] toValueArray() {
        // The seventh entry is a constant false, so it never tells two configs apart. Callbacks
        // take part in equality. Because fields are mutable, the hash changes if a field is
        // changed after the config is used as a hash key.
        return new Object[]{this.keyword, this.tabCallback, this.operationListener, this.tabSwitchListener, this.clipRange, this.sourceId, false, this.fullscreen, this.showRecommend, this.tabMode, this.showEmptyState, this.selectListener, this.query, this.imageMaterial, this.autoPlay};
    }

    /**
     * A tabMode other than 0 or 2 makes both this check and isFavoriteMode return false.
     */
    public final boolean isRecommendMode() {
        return this.tabMode == 0;
    }

    public final boolean isFavoriteMode() {
        return this.tabMode == 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicPanelConfig)) {
            return false;
        }
        MusicPanelConfig other = (MusicPanelConfig) obj;
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray());
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MusicPanelConfig:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                this.toValueArray());
    }
}
