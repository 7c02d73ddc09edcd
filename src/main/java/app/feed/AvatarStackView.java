/*
 * Draws an overlapping row of circular user avatars inside a FrameLayout, optionally ending in a
 * bubble that counts the users not drawn. bindStruct and bindAllAvatars clear the children and
 * rebuild them from a MutualStruct. They call createAvatarView for each user and createCountView
 * for the bubble. Both builders size each child from avatarSizeModel and shift it from the start
 * edge by index times a step, so each later child overlaps the one before. The setters only store
 * flags that the builders read, so they must be called before binding to have any effect.
 */
package app.feed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.friends.model.MutualStruct;
import com.ss.android.ugc.aweme.friends.model.MutualUser;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.Pair;

public final class AvatarStackView extends FrameLayout {

    /**
     * Step between neighbouring children for the default size, 13dp in pixels; the text-mode count
     * bubble also uses it.
     */
    public int overlapOffset;
    /**
     * Pixel width and height of each child when avatarSizeModel matches no preset (20dp), and of
     * the text-mode bubble.
     */
    public int avatarSize;
    /**
     * Preset sizes for avatarSizeModel 22, 32 and 36; in the builders they pair with steps of
     * 12dp, 19dp and 22dp.
     */
    public final int avatarSizeSmall;
    public final int avatarSizeMedium;
    public final int avatarSizeLarge;
    public int avatarSizeModel; // 22, 32 or 36 pick a preset size; other values use the default
    public boolean socialVideoTag;
    public int strokeStyle; // 1 = filled circle background
    public boolean darkMode;

    /**
     * Fill colour of the text-mode bubble; textColor is its text colour.
     */
    public int ringColor;
    public int textColor;
    public boolean textMode;

    /**
     * Constructor chain used by inflation: the byte and char overloads only forward, ending in
     * FrameLayout's three-argument constructor with style 0.
     */
    public AvatarStackView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public AvatarStackView(Context context, AttributeSet attrs, byte unused) {
        this(context, attrs, '\0');
    }

    public AvatarStackView(Context context, AttributeSet attrs, char unused) {
        super(context, attrs, 0);
        overlapOffset = BoxedDpConverter.toPx(ValueWrapper.wrap(13));
        avatarSize = BoxedDpConverter.toPx(ValueWrapper.wrap(20));
        avatarSizeSmall = BoxedDpConverter.toPx(ValueWrapper.wrap(22));
        avatarSizeMedium = BoxedDpConverter.toPx(ValueWrapper.wrap(32));
        avatarSizeLarge = BoxedDpConverter.toPx(ValueWrapper.wrap(36));
        float scale = 1.0f;
        DensityUtils.setDensityScale(context, scale);
        int ringRes;
        // Colours are resolved once, from darkMode as it stands during construction; setDarkMode
        // does not re-resolve ringColor or textColor.
        if (darkMode) {
            ringRes = R.color.p9;
        } else {
            ringRes = R.color.n8;
        }
        int ring = ContextCompatUtils.getColor(context, ringRes);
        ringColor = ring;
        int textRes;
        if (darkMode) {
            textRes = R.color.p9;
        } else {
            textRes = R.color.p1;
        }
        int text = ContextCompatUtils.getColor(context, textRes);
        textColor = text;
    }

    public final void setDarkMode(boolean flag) {
        darkMode = flag;
    }

    public final void setStrokeStyle(int style) {
        strokeStyle = style;
    }

    public final void setSocialVideoTag(boolean flag) {
        socialVideoTag = flag;
    }

    public final void setAvatarSizeModel(int model) {
        avatarSizeModel = model;
    }

    /**
     * Returns true only for a non-empty user list; a null struct is dereferenced and throws
     * NullPointerException, so callers must pass a non-null struct.
     */
    public static final boolean hasUsers(MutualStruct mutual) {
        List<MutualUser> users = mutual.userList;
        if (users != null && !users.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Builds the bubble for slot index showing total, which the caller has already clamped. In
     * text mode it is a one-line centred TextView over a filled, anti-aliased oval in ringColor;
     * otherwise a dark or light layout is inflated and its czb TextView gets the text. Both use
     * string e1s formatted with total.
     */
    private final View createCountView(int index, int total) {
        int inset1;
        if (textMode) {
            int ring = ringColor;
            int text = textColor;
            Context context = getContext();
            inset1 = 0;
            TuxTextView countView = new TuxTextView(context, null, inset1, 6);
            // The text-mode bubble always uses the default size and overlapOffset and ignores
            // avatarSizeModel; index 2 gives a 26dp start margin.
            FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(avatarSize, avatarSize);
            boolean isRtl = RtlUtils.isContextRtl(countView.getContext());
            // In right-to-left layouts the offset goes into the right margin, so the row grows
            // from the right edge.
            if (isRtl) {
                lp3.setMargins(0, 0, overlapOffset * index, 0);
            } else {
                lp3.setMargins(overlapOffset * index, 0, 0, 0);
            }
            countView.setLayoutParams(lp3);
            countView.setGravity(Gravity.CENTER);
            inset1 = 1;
            countView.setLines(inset1);
            countView.setTextColor(text);
            countView.setTuxFont(72);
            int inset = BoxedDpConverter.toPx(ValueWrapper.wrap(inset1));
            int inset2 = BoxedDpConverter.toPx(ValueWrapper.wrap(1));
            int inset3 = BoxedDpConverter.toPx(ValueWrapper.wrap(1));
            int inset4 = BoxedDpConverter.toPx(ValueWrapper.wrap(1));
            DeviceUtil.applyInsets(countView, Integer.valueOf(inset), Integer.valueOf(inset2), Integer.valueOf(inset3), Integer.valueOf(inset4), true);
            OvalShape oval = new OvalShape();
            Shape shape = oval;
            ShapeDrawable drawable = new ShapeDrawable(shape);
            // Each paint access is null-checked on its own; together the three steps give a solid,
            // anti-aliased oval in ringColor behind the text.
            Paint paint = drawable.getPaint();
            if (paint != null) {
                Paint fill = paint;
                fill.setStyle(Paint.Style.FILL);
            }
            Paint paint2 = drawable.getPaint();
            if (paint2 != null) {
                Paint color = paint2;
                color.setColor(ring);
            }
            Paint paint3 = drawable.getPaint();
            if (paint3 != null) {
                Paint anti = paint3;
                anti.setAntiAlias(true);
            }
            countView.setBackground(drawable);
            Context ctx = countView.getContext();
            Object[] fargs = new Object[1];
            Integer n = Integer.valueOf(total);
            fargs[0] = n;
            String label = ctx.getString(R.string.e1s, fargs);
            countView.setText(label);
            return countView;
        }
        View view;
        // Layout a2y in dark mode, a2x otherwise; it must contain a TextView with id czb, or
        // setText below fails.
        if (darkMode) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.a2y, null);
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.a2x, null);
        }

        if (strokeStyle != 0) {
            applyStrokeStyle(view);
        }

        // Picks (size, step) in pixels: 22 → (22dp, 12dp), 32 → (32dp, 19dp), 36 → (36dp, 22dp),
        // any other value → (20dp, 13dp). createAvatarView repeats this table, and the two must
        // match for bubbles to line up with avatars.
        inset1 = avatarSizeModel;
        Pair sizePair;
        switch (inset1) {
            case 22:
                Integer first = avatarSizeSmall;
                Integer second = BoxedDpConverter.toPx(ValueWrapper.wrap(12));
                sizePair = new Pair<>(first, second);
                break;
            case 32:
                Integer first2 = avatarSizeMedium;
                Integer second2 = BoxedDpConverter.toPx(ValueWrapper.wrap(19));
                sizePair = new Pair<>(first2, second2);
                break;
            case 36:
                Integer first3 = avatarSizeLarge;
                Integer second3 = BoxedDpConverter.toPx(ValueWrapper.wrap(22));
                sizePair = new Pair<>(first3, second3);
                break;
            default:
                Integer first4 = avatarSize;
                Integer second4 = overlapOffset;
                sizePair = new Pair<>(first4, second4);
                break;
        }

        int sizePx = ((Number) sizePair.getFirst()).intValue();
        int overlap = ((Number) sizePair.getSecond()).intValue();

        // Square child placed by a start margin of index × step. For model 32, index 2 starts at
        // 38dp and covers the last 13dp of the 32dp avatar at 19dp.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sizePx, sizePx);
        boolean isRtl = RtlUtils.isContextRtl(view.getContext());
        if (isRtl) {
            lp.setMargins(0, 0, index * overlap, 0);
        } else {
            lp.setMargins(index * overlap, 0, 0, 0);
        }
        view.setLayoutParams(lp);

        View countViewRaw = view.findViewById(R.id.czb);
        TextView countTextView = (TextView) countViewRaw;
        Context ctx2 = getContext();
        Object[] countFargs = new Object[1];
        countFargs[0] = total;
        String countText = ctx2.getString(R.string.e1s, countFargs);
        countTextView.setText(countText);
        return view;
    }

    /**
     * Builds the avatar at slot index. It inflates a2v in text mode, a2w in dark mode and a2u
     * otherwise, then sets the background and applies the same sizing as createCountView. When the
     * bn3 view is a CircleClipView it gets drawStroke as its clipped flag, and the user's image
     * starts loading.
     */
    private final View createAvatarView(MutualUser user, int index, boolean drawStroke) {
        View view;
        UrlModel urlModel;
        int inset1;
        if (textMode) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.a2v, null);
        } else if (darkMode) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.a2w, null);
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.a2u, null);
        }

        if (socialVideoTag) {
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            int colorRes = R.color.n9;
            Context ctx = view.getContext();
            int color = ContextCompatUtils.getColor(ctx, colorRes);
            ring.setColor(color);
            view.setBackground(ring);
            int inset = BoxedDpConverter.toPx(ValueWrapper.wrap(1));
            int inset2 = BoxedDpConverter.toPx(ValueWrapper.wrap(1));
            int inset3 = BoxedDpConverter.toPx(ValueWrapper.wrap(1));
            int inset4 = BoxedDpConverter.toPx(ValueWrapper.wrap(1));
            DeviceUtil.applyInsets(view, Integer.valueOf(inset), Integer.valueOf(inset2), Integer.valueOf(inset3), Integer.valueOf(inset4), true);
        } else if (darkMode && index == 0) {
            GradientDrawable stroke = new GradientDrawable();
            stroke.setShape(GradientDrawable.OVAL);
            int strokeWidthPx = 2;
            int colorRes = R.color.n5;
            Context ctx = view.getContext();
            int color = ContextCompatUtils.getColor(ctx, colorRes);
            stroke.setStroke(strokeWidthPx, color);
            view.setBackground(stroke);
        }

        // Runs after the branches above, so strokeStyle 1 replaces any ring or outline background
        // with its filled oval.
        if (strokeStyle != 0) {
            applyStrokeStyle(view);
        }

        inset1 = avatarSizeModel;
        Pair sizePair;
        switch (inset1) {
            case 22:
                Integer first = avatarSizeSmall;
                Integer second = BoxedDpConverter.toPx(ValueWrapper.wrap(12));
                sizePair = new Pair<>(first, second);
                break;
            case 32:
                Integer first2 = avatarSizeMedium;
                Integer second2 = BoxedDpConverter.toPx(ValueWrapper.wrap(19));
                sizePair = new Pair<>(first2, second2);
                break;
            case 36:
                Integer first3 = avatarSizeLarge;
                Integer second3 = BoxedDpConverter.toPx(ValueWrapper.wrap(22));
                sizePair = new Pair<>(first3, second3);
                break;
            default:
                Integer first4 = avatarSize;
                Integer second4 = overlapOffset;
                sizePair = new Pair<>(first4, second4);
                break;
        }

        int sizePx = ((Number) sizePair.getFirst()).intValue();
        int overlap = ((Number) sizePair.getSecond()).intValue();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sizePx, sizePx);
        boolean isRtl = RtlUtils.isContextRtl(view.getContext());
        if (isRtl) {
            lp.setMargins(0, 0, index * overlap, 0);
        } else {
            lp.setMargins(index * overlap, 0, 0, 0);
        }
        view.setLayoutParams(lp);

        // The bn3 view must exist; CustomViewBase types other than CircleClipView ignore
        // drawStroke.
        View avatarViewRaw = view.findViewById(R.id.bn3);
        CustomViewBase avatarView = (CustomViewBase) avatarViewRaw;
        CircleClipView clipView = (CircleClipView) (avatarView instanceof CircleClipView ? avatarView : null);
        if (clipView != null) {
            clipView.clipped = drawStroke;
        }

        // Uses the thumbnail first and falls back to the medium avatar; a null user passes a null
        // url model to the loader.
        if (user != null) {
            urlModel = user.avatarThumb;
            if (urlModel == null) {
                urlModel = user.avatarMedium;
            }
        } else {
            urlModel = null;
        }

        if (user != null && user.customCache) {
            ImageLoader.loadWithTag(avatarView, urlModel, "friends_fresco_cache");
            return view;
        }
        ImageLoader.loadUrlModel(avatarView, urlModel);
        return view;
    }

    /**
     * Only style 1 acts: it sets a filled oval in colour n8, replacing any earlier background.
     * Other non-zero styles leave the view unchanged.
     */
    private final void applyStrokeStyle(View view) {
        if (strokeStyle == 1) {
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            int colorRes = R.color.n8;
            Context ctx = getContext();
            int color = ContextCompatUtils.getColor(ctx, colorRes);
            ring.setColor(color);
            view.setBackground(ring);
        }
    }

    /**
     * Shows at most two avatars and a count bubble, or three avatars when the list and
     * struct.total are both three. The bubble counts undrawn users, capped at 99. With 5 listed
     * and total 20, avatars go in slots 0 and 1 and a bubble with 18 in slot 2. With 2 listed and
     * total 10, the block after the loop adds a bubble with 8.
     */
    public final void bindStruct(MutualStruct struct) {
        // Stays GONE unless there is at least one user.
        setVisibility(View.GONE);
        if (!hasUsers(struct)) {
            return;
        }
        List<MutualUser> users = struct.userList;
        if (users != null) {
            setVisibility(View.VISIBLE);
            removeAllViews();
            int n = users.size();
            for (int i = 0; i < n; i++) {
                // A null entry ends binding at once, keeping the avatars already added and
                // skipping any count bubble.
                if (users.get(i) == null) {
                    return;
                }
                // drawStroke is true for every shown avatar except the last: size 1 → none, size 2
                // → index 0, size 3 or more → indexes 0 and 1.
                int clamp = Math.min(2, users.size() - 1);
                boolean drawStroke = i < clamp;
                // At index 2 this view is never added; a new one with drawStroke false, or a count
                // bubble, takes the slot.
                View avatarView = createAvatarView(users.get(i), i, drawStroke);
                if (i == 2) {
                    // The third slot shows the last avatar only when exactly three users exist in total
                    int s = users.size();
                    if (s == 3 && users.size() == struct.total) {
                        View finalAvatar = createAvatarView(users.get(i), i, false);
                        addView(finalAvatar);
                        break;
                    }
                } else if (i < 2) {
                    addView(avatarView);
                    continue;
                }
                // Reached only at index 2 when the three-avatar case fails; the bubble counts
                // everyone past the two avatars shown.
                int totalCount = struct.total - 2;
                if (totalCount > 99) {
                    totalCount = 99;
                }
                View countView = createCountView(i, totalCount);
                addView(countView);
                break;
            }

            if (users.size() == 0) {
                return;
            }
            int c = users.size();
            // Handles one- or two-user lists that the loop drew in full: a larger total adds a
            // bubble at slot users.size(). For example, 1 listed with total 150 shows 99.
            if (c <= 2 && users.size() < struct.total) {
                int remaining = struct.total - users.size();
                remaining = remaining <= 99 ? remaining : 99;
                View extra = createCountView(users.size(), remaining);
                addView(extra);
            }
        }
    }

    /**
     * Draws up to the first three users as avatars, with no count bubble. drawStroke follows the
     * same rule as bindStruct, and a null entry or a fourth user ends the loop.
     */
    public final void bindAllAvatars(MutualStruct struct) {
        setVisibility(View.GONE);
        if (!hasUsers(struct)) {
            return;
        }
        List<MutualUser> users = struct.userList;
        if (users != null) {
            setVisibility(View.VISIBLE);
            removeAllViews();
            int n = users.size();
            for (int i = 0; i < n; i++) {
                int clamp = Math.min(2, users.size() - 1);
                boolean drawStroke = i < clamp;
                if (users.get(i) == null) {
                    return;
                }
                if (i > 2) {
                    return;
                }
                View avatarView = createAvatarView(users.get(i), i, drawStroke);
                addView(avatarView);
            }
        }
    }
}
