/*
 * Holds the per-view state for laying out a feed item's description, and the LiveData channels
 * through which results reach the view. The constructor fixes theme colors, line spacing and the
 * usable width once from the holder's context, while flags such as dark mode and the new style
 * resolve lazily on first read. loadAsync records the refresh flag and hands the work to a
 * DescriptionRenderTask on a background scheduler. buildLayouts turns a RenderResult into a full
 * layout and, when the text runs past lineLimit lines, an ellipsized one; getMaxTextHeight later
 * reads the stored pair back from layoutPairData.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Layout;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class DescriptionLayoutHelper {
    public AwemeViewHandler viewHandler;
    public Aweme aweme;
    /**
     * Taken from shouldRequestLayout on each loadAsync call.
     */
    public boolean forceRefresh;
    public RenderResult textResult;
    public int maxLines;
    public final BaseViewHolder viewHolder;
    public final String scene;
    public final LazyFactoryValue lazyFlag;
    public final Context context;
    public final int textColor;
    public final int secondaryColor;
    public final WeakInstanceCache viewModelCache;
    public final LazyFactoryValue lazyDarkMode;
    public final int lineSpacing;
    public final float availableWidth;
    public final LazyFactoryValue lazyMaxLines;
    /**
     * Line cap for the collapsed description, 4 unless changed; buildLayouts copies it into
     * RenderResult.maxLines.
     */
    public int lineLimit;
    /** The type of viewHandler, as DescriptionView records it on each bind. */
    public int displayType;
    /** Hashtags in the last rendered description; set by the render task, read when it is shown. */
    public int hashtagCount;
    public final SettableLiveData<OriginalTransData> layoutData;
    public final LiveData<OriginalTransData> layoutLiveData;
    public final SettableLiveData<Pair<Layout, Layout>> layoutPairData;
    public final LiveData<Pair<Layout, Layout>> layoutPairLiveData;
    public final SettableLiveData<Unit> truncatedData;
    public final LiveData<Unit> truncatedLiveData;
    public final SettableLiveData<TextExtraStruct> tagData;
    public final LiveData<TextExtraStruct> tagLiveData;
    public final SettableLiveData<Boolean> flagData;
    public final LiveData<Boolean> flagLiveData;
    public final LazyFactoryValue lazyTagReporter;
    /** Where the render task posts its finished layouts. */
    public final Handler mainHandler = MainHandlerHolder.handler;
    /** The full and ellipsized layouts DescriptionView shows (ChangeObserver 389); layoutPairData. */
    public final SettableLiveData<Pair<Layout, Layout>> textLayouts;
    /** Whether the description is expanded (ChangeObserver 390). */
    public final SettableLiveData<Boolean> expandState = new SettableLiveData<>();
    /** Signals a tap on the expand/collapse toggle (ChangeObserver 391). */
    public final SettableLiveData<Unit> toggleEvent = new SettableLiveData<>();
    /** Whether the description is visible (ChangeObserver 392). */
    public final SettableLiveData<Boolean> visibilityState = new SettableLiveData<>();
    /** Signals that the description must be laid out again (ChangeObserver 393). */
    public final SettableLiveData<Unit> refreshEvent = new SettableLiveData<>();

    public DescriptionLayoutHelper(BaseViewHolder viewHolder, String scene) {
        this.viewHolder = viewHolder;
        this.scene = scene;
        this.lazyFlag = LazyFactory.create(StringTable.getArray(739));
        this.context = viewHolder.context.getContext();
        // An attribute that does not resolve leaves its color at 0, which is fully transparent.
        Integer colorName = AttrResolver.resolve(this.context, R.attr.a3h);
        this.textColor = colorName != null ? colorName.intValue() : 0;
        Integer attrResolve = AttrResolver.resolve(this.context, R.attr.a3g);
        this.secondaryColor = attrResolve != null ? attrResolve.intValue() : 0;
        this.viewModelCache = new WeakInstanceCache();
        this.lazyDarkMode = LazyFactory.create(StringTable.getArray(738));
        isDarkMode();
        // The spacing is the sum of two BoxedDpConverter results: one for 14 * 1.3 = 18.2 when
        // isDarkMode is true, or 15 * 1.3 = 19.5 otherwise, and one for 2. buildLayouts uses it as
        // the line indent.
        this.lineSpacing = BoxedDpConverter.convert(ValueWrapper.wrap(Double.valueOf((isDarkMode() ? 14 : 15) * 1.3)))
                + BoxedDpConverter.convert(ValueWrapper.wrap(Integer.valueOf(2)));
        // Screen width less two dimension resources, read once. A 1080px screen with 48px and
        // 144px gives 888, which buildLayouts truncates to int as the exact layout width.
        this.availableWidth = ScreenUtils.getScreenWidth(this.context)
                - this.context.getResources().getDimension(R.dimen.op)
                - this.context.getResources().getDimension(R.dimen.or);
        this.lazyMaxLines = LazyFactory.create(new LazyInitializer(this, 486));
        this.lineLimit = 4;
        this.layoutData = new SettableLiveData<>();
        // Each read-only LiveData field is the same object as the SettableLiveData just before it,
        // and textLayouts is a third name for layoutPairData, so an update through any alias
        // reaches the observers of all of them.
        this.layoutLiveData = this.layoutData;
        this.layoutPairData = new SettableLiveData<>();
        this.layoutPairLiveData = this.layoutPairData;
        this.textLayouts = this.layoutPairData;
        this.truncatedData = new SettableLiveData<>();
        this.truncatedLiveData = this.truncatedData;
        this.tagData = new SettableLiveData<>();
        this.tagLiveData = this.tagData;
        this.flagData = new SettableLiveData<>();
        this.flagLiveData = this.flagData;
        this.lazyTagReporter = LazyFactory.create(new LazyInitializer(this, 484));
    }

    /**
     * Returns the full layout with null when the text fits. Otherwise it returns the full
     * layout and an ellipsized one, and it signals truncatedData.
     */
    public final Pair<Layout, Layout> buildLayouts(RenderResult renderResult, TuxTextView textView) {
        Context context = this.context;
        String str;
        // The ellipsis text comes from a string resource, or is empty when there is no context;
        // when the text view has no paint, its width counts as 0.
        if (context == null || (str = context.getString(R.string.d80)) == null) {
            str = "";
        }
        Paint paint;
        float measureText;
        if (textView != null && (paint = textView.getPaint()) != null) {
            measureText = paint.measureText(str);
        } else {
            measureText = 0.0f;
        }
        int shadowColor = Color.parseColor("#4E000000");
        int i;
        // The feature flag picks text size 51 over 41; both builders use the same size, so their
        // line breaks match.
        if (VideoVisibilityModeFeatureFlags.enabled) {
            i = 51;
        } else {
            i = 41;
        }
        // First build of the full text, with width, direction, color, shadow, size and indent set;
        // the result is kept as the full layout unless it is null.
        CachedStaticLayoutBuilder singleLineBuilder = new CachedStaticLayoutBuilder();
        singleLineBuilder.setExactWidth((int) this.availableWidth);
        singleLineBuilder.params.textDirection = I18nTextDirection.INSTANCE;
        singleLineBuilder.setTextColor(this.textColor);
        singleLineBuilder.setShadow(shadowColor);
        singleLineBuilder.setTextSize(i);
        singleLineBuilder.setLineIndent(this.lineSpacing);
        singleLineBuilder.setText(renderResult.text);
        Layout singleLineLayout = singleLineBuilder.build();
        // Both values are written into the caller's RenderResult before use; a negative measured
        // width is clamped to 0.
        renderResult.maxLines = this.lineLimit;
        renderResult.ellipsisWidth = measureText < 0.0f ? 0.0f : measureText;
        // The second builder gets the same settings and serves twice: for the rebuild below and
        // for the ellipsized layout.
        CachedStaticLayoutBuilder fixedBuilder = new CachedStaticLayoutBuilder();
        fixedBuilder.setExactWidth((int) this.availableWidth);
        fixedBuilder.params.textDirection = I18nTextDirection.INSTANCE;
        fixedBuilder.setTextColor(this.textColor);
        fixedBuilder.setShadow(shadowColor);
        fixedBuilder.setTextSize(i);
        fixedBuilder.setLineIndent(this.lineSpacing);
        Layout customFixedLayout = singleLineLayout;
        // If the first build returns null, the layout is rebuilt with no line cap and no ellipsis.
        // In that case a truncated result pairs the rebuilt layout with the ellipsized layout.
        if (singleLineLayout == null) {
            fixedBuilder.setText(renderResult.text);
            fixedBuilder.params.maxLines = Integer.MAX_VALUE;
            fixedBuilder.params.ellipsize = null;
            fixedBuilder.params.breakStrategy = 0;
            customFixedLayout = fixedBuilder.build();
        }
        List layouts;
        // Text within the cap yields one layout. For example, 3 lines under lineLimit 4 returns
        // (full, null), while 6 lines goes on to build an ellipsized copy.
        if (customFixedLayout.getLineCount() <= renderResult.maxLines) {
            layouts = Collections.singletonList(customFixedLayout);
        } else {
            // Room left once the ellipsis is reserved: an 888px layout with a 60px ellipsis leaves
            // 828, which goes into params.breakStrategy. With no room left, it falls back to one
            // layout.
            float f = customFixedLayout.getWidth() - renderResult.ellipsisWidth;
            if (f <= 0.0f) {
                layouts = Collections.singletonList(customFixedLayout);
            } else {
                // The spanned text, whose TagClickSpans DescriptionTextRunnable wires to the click
                // handler, is preferred here; plain text is used when it is null.
                CharSequence spanned = renderResult.spanned;
                fixedBuilder.setText(spanned == null ? renderResult.text : spanned);
                fixedBuilder.params.maxLines = renderResult.maxLines;
                fixedBuilder.params.ellipsize = TextUtils.TruncateAt.END;
                fixedBuilder.params.breakStrategy = (int) f;
                fixedBuilder.ellipsizeLastLine = true;
                layouts = ListFactory.listOf(new Layout[]{customFixedLayout, fixedBuilder.build()});
            }
        }
        // With one layout, the second element is null and nothing is signaled.
        if (layouts.size() <= 1) {
            return new Pair<>((Layout) layouts.get(0), null);
        }
        // truncatedData fires only on the two-layout path, before the pair is returned.
        this.truncatedData.postUpdate(Unit.INSTANCE);
        return new Pair<>(customFixedLayout, (Layout) layouts.get(1));
    }

    public final void loadAsync(Aweme aweme, TuxTextView descText, boolean shouldRequestLayout, boolean autoAccessTag) {
        // The flag is stored on the helper, not passed to the task. The task gets the start time,
        // item, text view and tag flag, and is scheduled with zero delay.
        this.forceRefresh = shouldRequestLayout;
        long startTime = System.currentTimeMillis();
        BackgroundDelayScheduler.schedule(0L, new DescriptionRenderTask(this, startTime, aweme, descText, autoAccessTag));
    }

    /**
     * Reads the lazily computed flag, evaluating it on first call.
     */
    public final boolean isDarkMode() {
        return ((Boolean) this.lazyDarkMode.getValue()).booleanValue();
    }

    /** Whether the description uses the new style (toggle font, mask height, status margin). */
    public final boolean isNewStyleEnabled() {
        return ((Boolean) this.lazyFlag.getValue()).booleanValue();
    }

    public final int getMaxLines() {
        return ((Number) this.lazyMaxLines.getValue()).intValue();
    }

    /**
     * The height of the collapsed text: the bottom of line lineLimit (the cap buildLayouts applies)
     * of the last full layout built, or of its last line when it has fewer. Before any layout is
     * built there is no cap, so Integer.MAX_VALUE. For example, a 6-line layout with lines 40px
     * high and lineLimit 4 gives 160.
     */
    public final int getMaxTextHeight() {
        Pair<Layout, Layout> layouts = this.layoutPairData.getValue();
        Layout full = layouts != null ? layouts.getFirst() : null;
        if (full == null || full.getLineCount() == 0) {
            return Integer.MAX_VALUE;
        }
        // A lineLimit below 1 counts as 1, so the result is at least the first line's bottom.
        int lines = Math.min(Math.max(this.lineLimit, 1), full.getLineCount());
        return full.getLineBottom(lines - 1);
    }

    public final FeedListView getTagViewModel() {
        return this.viewHolder.getComponent(FeedListView.class);
    }

    public final FeedAwemeProvider getTagReporter() {
        return (FeedAwemeProvider) this.lazyTagReporter.getValue();
    }

    public final boolean hasDisplayableText() {
        // True for a non-empty desc, an active marketplace state, or a photo-mode post with a
        // title; with no aweme, only the marketplace check can make it true.
        if (!TextUtils.isEmpty(this.aweme != null ? this.aweme.desc : null) || MarketplaceTextHelper.isMarketplaceActive(this.aweme)) {
            return true;
        }
        Aweme aweme = this.aweme;
        if (aweme != null) {
            PhotoModePost photoModeImageInfo = aweme.photoModeImageInfo;
            if (photoModeImageInfo != null && photoModeImageInfo.hasTitle()) {
                return true;
            }
        }
        return false;
    }
}
