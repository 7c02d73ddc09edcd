/*
 * Builds the banner shown for one in-app push message. The constructor inflates the layout into
 * this FrameLayout, stores its subviews in public fields, styles the relation loading spinner,
 * then picks a card handler from the resolved push type and runs that handler's binding calls in a
 * fixed order. Handlers are built with this banner and read its fields through card.view, so every
 * field lookup must finish before the switch. The chosen handler is kept as uiHandler, and
 * dismissWindow stays null until setDismissWindow is called.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class PushBannerView extends FrameLayout {

    /**
     * Each view field is filled once in the constructor from the inflated layout; a field whose id
     * is absent from the layout stays null.
     */
    public ConstraintContainer dragLayout;
    public SharePanelView pullUpLayout;
    public DraweeImageView avatarIV;
    public DraweeImageView pushTypeBorder;
    public TuxIconView pushTypeIcon;
    public DraweeImageView pushTypeIV;
    public TuxTextView pushTitleTV;
    public TuxTextView pushContentTV;
    public FrameLayout rightContainer;
    public TuxTextView acceptTV;
    public FollowStatusTextView relationTV;
    public SpinnerArcView relationLoading;
    public CustomViewBase duetCoverIV;

    public InAppPushType pushType;
    public BasePushView uiHandler;
    public Function0<? extends Object> onDismiss;
    public Function0<? extends Object> dismissWindow;

    public User user;
    public HashMap _$_findViewCache;

    public PushBannerView(Context context, InnerPushMessage pushData, Function0<? extends Object> dismiss) {
        super(context);

        InAppPushType type = PushTypeResolver.resolve(pushData.type);
        this.pushType = type;
        // Passing this as the root attaches the inflated layout as children, which lets the
        // findViewById calls below find them.
        View.inflate(context, R.layout.a1d, this);
        this.dragLayout = (ConstraintContainer) findViewById(R.id.bxa);
        this.pullUpLayout = (SharePanelView) findViewById(R.id.cj7);
        this.avatarIV = (DraweeImageView) findViewById(R.id.bn7);
        this.pushTypeBorder = (DraweeImageView) findViewById(R.id.cj_);
        this.pushTypeIcon = (TuxIconView) findViewById(R.id.cja);
        this.pushTypeIV = (DraweeImageView) findViewById(R.id.cjb);
        this.pushTitleTV = (TuxTextView) findViewById(R.id.cj9);
        this.pushContentTV = (TuxTextView) findViewById(R.id.cj8);
        this.rightContainer = (FrameLayout) findViewById(R.id.clq);
        this.acceptTV = (TuxTextView) findViewById(R.id.bip);
        this.relationTV = (FollowStatusTextView) findViewById(R.id.ckw);
        this.relationLoading = (SpinnerArcView) findViewById(R.id.ckv);
        this.duetCoverIV = (CustomViewBase) findViewById(R.id.bxb);

        SpinnerArcView loading1 = this.relationLoading;
        // Stroke width of 2 dp, converted to pixels for the spinner's paint.
        loading1.paint.setStrokeWidth(BoxedDpConverter.dpToPx(ValueWrapper.toFloat((2))));
        try {
            SpinnerArcView loading2 = this.relationLoading;
            // The colour comes from a theme attribute; a null result keeps the paint's existing
            // colour, and a missing resource is swallowed with the same effect.
            Integer color = AttrResolver.resolveColor(loading2.getContext(), R.attr.a7f);
            if (color != null) {
                loading2.paint.setColor(color);
            }
        } catch (Resources.NotFoundException e) {
            // ignore
        }

        SpinnerArcView loading3 = this.relationLoading;
        loading3.sweepAngle = 300.0F;
        loading3.spinStep = 10.0F;

        // Gives the relation label a ViewStateSwitcher bound to this banner as its loading
        // listener.
        this.relationTV.loadingListener = new ViewStateSwitcher(this);

        BasePushView card;
        // Twelve push types each map to one handler class. Any other type falls to default, which
        // leaves the card null, so none of the binding below runs and uiHandler ends up null.
        switch (this.pushType) {
            case FOLLOW_USER:
                card = new FollowCard(context, this, pushData);
                break;
            case FOLLOW_REQUEST:
                card = new ProfileCardHolder(context, this, pushData);
                break;
            case FOLLOW_ACCEPT_REQUEST:
                card = new VideoCardHolder(context, this, pushData);
                break;
            case FOLLOW_BACK:
                card = new LiveCardHolder(context, this, pushData);
                break;
            case COMMENT_REPLY:
                card = new BasicCardHolder(context, this, pushData);
                break;
            case MENTION_IN_COMMENT:
                card = new CommentCardHolder(context, this, pushData);
                break;
            case MENTION_IN_VIDEO:
                card = new PushChannelTask(context, this, pushData);
                break;
            case LIKE_VIDEO:
                card = new HeartCard(context, this, pushData);
                break;
            case DUET_WITH_ME:
                card = new ImageCardHolder(context, this, pushData);
                break;
            case NEARBY_FOLLOW:
                card = new PushNearbyCardHolder(context, this, pushData);
                break;
            case NEARBY_PAIR:
                card = new DualActionCard(context, this, pushData);
                break;
            case COMMENT:
                card = new InnerPushLikeCard(context, this, pushData);
                break;
            default:
                card = null;
        }

        if (card != null) {
            try {
                // The avatar URL is the first entry of the template's avatarUrls, or null when the
                // template or the list is missing. An empty list throws from get(0), and that or
                // any loader failure is caught so the rest of the binding still runs.
                DraweeImageView avatar = card.view.avatarIV;
                PushUiTemplate template = card.message.uiTemplate;
                String url = template != null && template.avatarUrls != null ?
                        template.avatarUrls.get(0) : null;
                ImageLoader.loadUrlDefault(avatar, url);
            } catch (Exception e) {
                // ignore
            }

            // After the avatar, binding runs as default layout, title, content, avatar click,
            // user, and collapse last.
            card.showDefaultLayout();

            TuxTextView title2 = card.view.pushTitleTV;
            PushUiTemplate template = card.message.uiTemplate;
            // The title gets null when the message has no UI template.
            title2.setText(template != null ? template.title : null);

            card.bindContent();
            card.bindAvatarClick();
            card.bindUser();
            card.collapse();
        }

        // Assigned even when null, so PushPopupWindow.hide checks it before use.
        this.uiHandler = card;
        this.onDismiss = dismiss;
    }

    /**
     * Looks up a view by id once and caches it in a lazily created map keyed by the boxed id. A
     * null lookup result is stored too, but since get then returns null, the lookup repeats on
     * every call.
     */
    public View findCachedView(int id) {
        HashMap vc = _$_findViewCache;
        if (vc == null) {
            vc = _$_findViewCache = new HashMap();
        }
        View view = (View) vc.get(id);
        if (view == null) {
            view = findViewById(id);
            vc.put(id, view);
        }
        return view;
    }

    public void setAcceptTV(TuxTextView tuxTextView) {
        acceptTV = tuxTextView;
    }

    public void setAvatarIV(DraweeImageView draweeImageView) {
        avatarIV = draweeImageView;
    }

    /**
     * Not set by the constructor; PushPopupWindow calls this right after building the banner.
     */
    public void setDismissWindow(Function0<? extends Object> fn) {
        dismissWindow = fn;
    }

    public void setDragLayout(ConstraintContainer layout) {
        dragLayout = layout;
    }

    public void setDuetCoverIV(CustomViewBase view) {
        duetCoverIV = view;
    }

    public void setOnDismiss(Function0<? extends Object> fn) {
        onDismiss = fn;
    }

    public void setPullUpLayout(SharePanelView panel) {
        pullUpLayout = panel;
    }

    public void setPushContentTV(TuxTextView tv) {
        pushContentTV = tv;
    }

    public void setPushTitleTV(TuxTextView tv) {
        pushTitleTV = tv;
    }

    public void setPushTypeBorder(DraweeImageView img) {
        pushTypeBorder = img;
    }

    public void setPushTypeIV(DraweeImageView img) {
        pushTypeIV = img;
    }

    public void setPushTypeIcon(TuxIconView icon) {
        pushTypeIcon = icon;
    }

    public void setRelationLoading(SpinnerArcView loading) {
        relationLoading = loading;
    }

    public void setRelationTV(FollowStatusTextView tv) {
        relationTV = tv;
    }

    public void setRightContainer(FrameLayout container) {
        rightContainer = container;
    }

    public void setUiHandler(BasePushView handler) {
        uiHandler = handler;
    }

    public void setUser(User user2) {
        user = user2;
    }
}
