/*
 * Shows the publish-time cover image and title editor for a photo post and passes user, draft and
 * title updates to a HashTagPanel presenter. initContent looks up the views, replaces the contents
 * of the shared editor container with a new HashTagPanelView and starts a keyboard watcher.
 * initPresenter then styles and loads the cover and builds the presenter from those views, so it
 * needs initContent to have run first. presenter stays null until initPresenter: setTitleInfo,
 * onShow and onHide check for that, while setUserItem, onDraftUpdate and onDestroy use it
 * directly.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.util.Objects;

/**
 * Publish panel with the cover image and the title editor.
 */
public final class PhotoCoverContainer extends EditorPanelBase {

    public RoundedCornerAlbumImageView coverImage;
    public View    leftToggle;
    public View    rightToggle;
    public TitleInputView titleInput;
    public HashTagPanelApi     richEditor;
    public ViewGroup editorContainer;
    public View    confirmButton;
    public HashTagPanel presenter;
    public KeyboardVisibilityWatcher keyboardWatcher;

    public final LazyValue coverLazy;
    public final LazyValue contextLazy;
    public final LazyValue previewConfigLazy;

    public PhotoCoverContainer(Activity activity, Fragment fragment, View rootView) {
        super(activity, fragment, rootView);
        // requireNonNull throws with an empty message before the fragment is cast to HostFragment;
        // the check repeats before each lazy value is built.
        Objects.requireNonNull(this.fragment, "");
        this.coverLazy = LazyFactory.create(new LazyInitializer((HostFragment) this.fragment, 212));
        Objects.requireNonNull(this.fragment, "");
        this.contextLazy = LazyFactory.create(new LazyInitializer((HostFragment) this.fragment, 213));
        Objects.requireNonNull(this.fragment, "");
        this.previewConfigLazy = LazyFactory.create(new LazyInitializer((HostFragment) this.fragment, 214));
    }

    /**
     * Returns the value held by contextLazy; initPresenter reads its cover and titleInfo from it.
     */
    public final PublishContext publishContext() {
        return (PublishContext) this.contextLazy.getValue();
    }

    public final CommonPreviewConfig getPreviewConfig() {
        return (CommonPreviewConfig) this.previewConfigLazy.getValue();
    }

    @Override
    public final void initContent() {
        Activity activity = this.activity;
        KeyboardVisibilityWatcher watcher = new KeyboardVisibilityWatcher(activity);
        // The listener reads this container's fragment and presenter each time a keyboard event
        // arrives.
        watcher.startListening(new PhotoCoverKeyboardListener(this));
        this.keyboardWatcher = watcher;

        this.leftToggle = this.rootView.findViewById(R.id.cit);
        this.rightToggle = this.rootView.findViewById(R.id.cis);
        this.titleInput = this.rootView.findViewById(R.id.ciw);

        // The editor container is looked up from the root of the whole view hierarchy rather than
        // this panel's rootView, and its old children are removed so only the new HashTagPanelView
        // remains in it.
        this.editorContainer = this.rootView.getRootView().findViewById(R.id.cix);
        this.editorContainer.removeAllViews();
        Context context = this.fragment.getContext();
        HashTagPanelView richEditor = new HashTagPanelView(context, (byte)0);
        this.richEditor = richEditor;
        ViewGroup editorContainer = this.editorContainer;
        Objects.requireNonNull(richEditor, "");
        editorContainer.addView((View) richEditor);

        this.coverImage = this.rootView.findViewById(R.id.civ);
        this.confirmButton = this.rootView.findViewById(R.id.cj5);

        RoundedCornerAlbumImageView coverImage = this.coverImage;
        Objects.requireNonNull(coverImage, "");
        coverImage.setOnClickListener(new ClickListener(this, 82));
        this.confirmButton.setOnClickListener(new ClickListener(this, 83));
    }

    @Override
    public final void setUserItem(UserItem user) {
        this.presenter.setUserItem(user);
    }

    @Override
    public final void initPresenter(EditorCallback presenter) {
        this.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RoundedCornerAlbumImageView coverImage = this.coverImage;
        // 2 dp is converted to pixels for the fragment's context before being stored as the corner
        // radius.
        float radius = DensityHelper.dpToPx(this.fragment.getContext(), 2.0f);
        coverImage.roundedEnabled = true;
        coverImage.cornerRadius = radius;
        coverImage.fillColor = -1;
        coverImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RoundedCornerAlbumImageView c = coverImage;
        // A failure while invalidating is printed and swallowed, so initPresenter still goes on to
        // load the cover and build the presenter.
        try {
            c.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setCoverInfo(this.publishContext().cover);
        // Built from the views found in initContent around the caller's EditorCallback; the
        // publish context's title is then pushed into it.
        this.presenter = new HashTagPanel(this.titleInput, this.richEditor, this.leftToggle, this.rightToggle, presenter);
        PublishTitleInfo titleInfo = this.publishContext().titleInfo;
        this.presenter.setTitleInfo(titleInfo);
        this.titleInput.setEditTextOnFocusChangedListener(new TextFocusListener(presenter));
    }

    @Override
    public final void onDraftUpdate(DraftState draft) {
        this.presenter.onDraftUpdate(draft);
    }

    @Override
    public final void setCoverInfo(CoverInfo cover) {
        RoundedCornerAlbumImageView coverImage = this.coverImage;
        String mediaPath = cover.mediaPath;
        // The local media path becomes a file URI string before loading; a null mediaPath makes
        // the File constructor throw NullPointerException.
        ImageLoader.loadUrlDefault(coverImage, Uri.fromFile(new File(mediaPath)).toString());
    }

    @Override
    public final void setTitleInfo(PublishTitleInfo titleInfo) {
        HashTagPanel presenter = this.presenter;
        // Either target may still be null before initContent or initPresenter, so each is updated
        // only when present.
        if (presenter != null) {
            presenter.setTitle(titleInfo.title);
        }
        TitleInputView titleInput = this.titleInput;
        if (titleInput != null) {
            titleInput.setTitle(titleInfo.title, titleInfo.titleExtras, true);
        }
    }

    @Override
    public final void onShow() {
        HashTagPanel presenter = this.presenter;
        if (presenter != null) {
            presenter.hide();
        }
    }

    @Override
    public final void onDestroy() {
        KeyboardVisibilityWatcher watcher = this.keyboardWatcher;
        if (watcher != null) {
            watcher.stopListening();
        }
        TitleInputView titleInput = this.titleInput;
        if (titleInput != null) {
            TitleInputView target = titleInput;
            if (target != null) {
                target.release();
            }
        }
        // Released without a null check, so onDestroy expects initPresenter to have run.
        this.presenter.release();
    }

    @Override
    public final void onHide() {
        HashTagPanel presenter = this.presenter;
        if (presenter != null) {
            presenter.hide();
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Never consumes the back press, leaving it to the caller.
        return false;
    }

    @Override
    public final void onDestroyView() {
    }
}
