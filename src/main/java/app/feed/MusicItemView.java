/*
 * Renders one row of a music list from a single inflated layout. setData stores the item and
 * copies its cover, title, author and formatted duration into the child views. It then switches
 * the overlay, title color and trim and collect controls according to the selected flag, and the
 * loading state according to status. The root, trim icon and collect button each get a click
 * listener holding this view, so the item, operationListener and showTrimIcon fields are available
 * to them. showTrimIcon is only read inside setData, so changing it shows on the next bind.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * A row of the music list with select, trim and collect actions.
 */
public final class MusicItemView extends FrameLayout {
    public View rootView;
    public SoundThumbnailView selectView;
    public TuxTextView titleText;
    public TuxTextView authorText;
    public TuxTextView durationText;
    public View trimIcon;
    public TuxIconView bookmarkIcon;
    public View collectButton;
    /** Title color of a selected row. */
    public final LazyFactoryValue selectedColor;
    /** Title color of an unselected row. */
    public final LazyFactoryValue unselectedColor;

    public View container;
    /** Latest bound data. */
    public MusicItemData item;
    /** Notified when operations are triggered. */
    public kotlin.jvm.functions.Function2<? super MusicAction, ? super MusicItemData, kotlin.Unit> operationListener;
    /** Whether the trim entry is shown for a selected row. */
    public boolean showTrimIcon = true;

    public MusicItemView(Context context) {
        super(context, null, 0);
        // With a parent given, inflate attaches the layout to this view and returns the parent, so
        // rootView is the row itself. Its click listener therefore covers the whole row.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.a6q, this);

        int i = R.id.cc7;
        this.selectView = (SoundThumbnailView) this.rootView.findViewById(i);
        int i2 = R.id.cc9;
        this.titleText = (TuxTextView) this.rootView.findViewById(i2);
        int i3 = R.id.cc_;
        this.container = this.rootView.findViewById(i3);
        int i4 = R.id.cc4;
        this.authorText = (TuxTextView) this.rootView.findViewById(i4);
        int i5 = R.id.cc8;
        this.durationText = (TuxTextView) this.rootView.findViewById(i5);
        int i6 = R.id.cca;
        this.trimIcon = this.rootView.findViewById(i6);
        int i7 = R.id.cc5;
        this.bookmarkIcon = (TuxIconView) this.rootView.findViewById(i7);
        int i8 = R.id.cc6;
        this.collectButton = this.rootView.findViewById(i8);

        // Each color is wrapped lazily with the context and a selector argument. It is only
        // resolved on the first getValue call in setData.
        this.selectedColor = LazyFactory.lazy(new LazyInitializer(context, 256));
        this.unselectedColor = LazyFactory.lazy(new LazyInitializer(context, 257));
        // Each listener is handed this view.
        this.rootView.setOnClickListener(new SelectToggleClickListener(this));
        this.trimIcon.setOnClickListener(new TrimClickListener(this));
        this.collectButton.setOnClickListener(new CollectClickListener(this));
        // Full width and content height, so rows stretch across their list.
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Performs the same inflation, lookups, lazy colors, listener wiring and layout params as the
     * one-argument constructor.
     */
    public MusicItemView(Context context, byte merged) {
        super(context, null, 0);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.a6q, this);

        int i = R.id.cc7;
        this.selectView = (SoundThumbnailView) this.rootView.findViewById(i);
        int i2 = R.id.cc9;
        this.titleText = (TuxTextView) this.rootView.findViewById(i2);
        int i3 = R.id.cc_;
        this.container = this.rootView.findViewById(i3);
        int i4 = R.id.cc4;
        this.authorText = (TuxTextView) this.rootView.findViewById(i4);
        int i5 = R.id.cc8;
        this.durationText = (TuxTextView) this.rootView.findViewById(i5);
        int i6 = R.id.cca;
        this.trimIcon = this.rootView.findViewById(i6);
        int i7 = R.id.cc5;
        this.bookmarkIcon = (TuxIconView) this.rootView.findViewById(i7);
        int i8 = R.id.cc6;
        this.collectButton = this.rootView.findViewById(i8);

        this.selectedColor = LazyFactory.lazy(new LazyInitializer(context, 256));
        this.unselectedColor = LazyFactory.lazy(new LazyInitializer(context, 257));
        this.rootView.setOnClickListener(new SelectToggleClickListener(this));
        this.trimIcon.setOnClickListener(new TrimClickListener(this));
        this.collectButton.setOnClickListener(new CollectClickListener(this));
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Binds the row to the given data.
     */
    public final void setData(MusicItemData data) {
        // Stored first so that the bookmark check below reads the newest data.
        this.item = data;
        SoundThumbnailView it = this.selectView;
        MusicItemData musicItemData = data;
        String str = musicItemData.music.musicCover;
        // A null cover is treated as empty, so both cases load the thumbnail's default URL.
        if (str == null) {
            str = "";
        }
        if (TextUtils.isEmpty(str)) {
            ImageLoader.loadUrlDefault(it.thumbnailView, it.defaultThumbUrl);
        } else {
            ImageLoader.loadUrlDefault(it.thumbnailView, str);
        }
        this.titleText.setText(musicItemData.music.name);
        this.authorText.setText(musicItemData.music.author);
        {
            // The time is appended after this separator, e.g. " · 02:05".
            StringBuilder sb = new StringBuilder(" · ");
            MusicItemData musicItemData2 = data;
            // The cast applies to duration before the multiply, so the value is whole seconds. For
            // 3725 this gives seconds 5, total minutes 62, hours 1 and minutes-of-hour 2.
            int i = (int) musicItemData2.music.duration * 1000 / 1000;
            int i2 = i % 60;
            int i3 = i / 60;
            int i4 = i3 / 60;
            int i5 = i3 % 60;
            CharSequence formatted;
            // mm:ss, or hh:mm:ss from one hour on
            if (i4 == 0) {
                // For 125 seconds the minutes are 2 and the seconds 5, printed as "02:05". For
                // 3725 the else branch prints "01:02:05".
                formatted = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i5), Integer.valueOf(i2)}, 2));
            } else {
                formatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i2)}, 3));
            }
            CharSequence data2 = formatted;
            String durationDisplay = sb.append((Object) data2).toString();
            this.durationText.setText(durationDisplay);
        }

        MusicItemData musicItemData3 = data;
        boolean isSelected = musicItemData3.selected;
        if (isSelected) {
            this.selectView.setOverlayVisible(true);
            this.titleText.setTextColor(((Number) this.selectedColor.getValue()).intValue());
            // The trim icon is only made visible when showTrimIcon is set. When it is clear, the
            // icon keeps its earlier visibility, e.g. GONE from a previous unselected bind.
            if (this.showTrimIcon) {
                View view = this.trimIcon;
                view.setVisibility(View.VISIBLE);
            }
            View view2 = this.collectButton;
            view2.setVisibility(View.VISIBLE);
            TuxIconView icon = this.bookmarkIcon;
            int i6 = R.raw.icon_book_mark;
            // Filled bookmark when the music is collected.
            Integer num = this.item.music.collectStat;
            if (num != null) {
                int i7 = num.intValue();
                // collectStat 1 is the only value that selects the filled icon; null or any other
                // value keeps the outline icon.
                if (i7 == 1) {
                    i6 = R.raw.icon_book_mark_fill;
                }
            }
            icon.setIconRes(i6);
        } else {
            View view3 = this.collectButton;
            // The hidden controls take no layout space.
            view3.setVisibility(View.GONE);
            View view4 = this.trimIcon;
            view4.setVisibility(View.GONE);
            this.selectView.setOverlayVisible(false);
            this.titleText.setTextColor(((Number) this.unselectedColor.getValue()).intValue());
        }
        // Posted to the duration text's queue, so the runnable runs on a later main-thread turn,
        // after every text and visibility above is set.
        this.durationText.post(new ARunnableS2S0100000_1(this, 101));

        // Only status 1 turns loading on; every other status turns it off. A reused row therefore
        // never keeps a stale loading state.
        boolean isLoading = data.status == 1;
        if (isLoading) {
            this.selectView.setLoading(true);
        } else {
            this.selectView.setLoading(false);
        }
    }

    /**
     * Registers a callback for operations triggered by the view.
     */
    public final void setMusicOperationListener(kotlin.jvm.functions.Function2<? super MusicAction, ? super MusicItemData, kotlin.Unit> listener) {
        // Replaces any earlier listener; only one is held.
        this.operationListener = listener;
    }

    /**
     * Sets whether the trim entry is shown; applied on the next bind.
     */
    public final void setShowTrimIcon(boolean show) {
        this.showTrimIcon = show;
    }
}
