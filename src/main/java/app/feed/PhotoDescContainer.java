/*
 * Runs the photo-mode publish panel: a title editor with a hashtag rich editor, a description
 * input and a horizontal album list whose images can be reordered and picked as cover. The
 * constructor caches fixed views, lazy values and filters; initContent wires the keyboard watcher,
 * editors, album adapter with drag helper and spacing, image synthesis and a layout listener;
 * initPresenter builds the HashTagPanel that later calls use. setState switches between collapsed
 * and expanded states by animating from the bottom layout's height to a target computed from
 * keyboard and container sizes.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import Y.ChangeObserver;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Publish panel with the title editor, the description input and the photo album list.
 */
public final class PhotoDescContainer extends EditorPanelBase {

    /** 1 = collapsed, 2 = expanded with the rich editor showing, 3 = expanded without it */
    public int    currentState = 1;
    public final ActionButton toggleButton;
    public final ActionButton collapseButton;
    public final ViewGroup editorContainer;
    public final TextView titleHint;
    public final TextView descHint;
    public TitleEditText titleInput;
    public View leftToggle;
    public View rightToggle;
    public HashTagPanelView richEditor;
    public ViewGroup richEditorHolder;
    /**
     * Set by setLocked(true) and cleared when the keyboard listener collapses the panel; while
     * set, a shown keyboard expands to state 2 or 3.
     */
    public boolean expandAfterKeyboard;
    public RecyclerView albumList;
    public ViewGroup descContainer;
    public EditText descInput;
    public KeyboardVisibilityWatcher keyboardWatcher;
    /**
     * Kept by the keyboard listener; gates onDraftUpdate and onBackPressed and picks which of
     * toggleButton and collapseButton initContent shows.
     */
    public boolean keyboardVisible;
    /**
     * Stored when the keyboard is shown and added to when it is hidden; setState subtracts it when
     * computing the expanded targets.
     */
    public int keyboardHeight;
    /**
     * Starts at -1; in state 3 a target below zero, as when this is still -1, keeps the current
     * height instead.
     */
    public int containerHeight = -1;
    public int bottomInset;
    /**
     * Baseline height of descInput; in state 1 any growth of descInput beyond it is added to
     * collapsedY.
     */
    public int descInputBaseHeight;
    /**
     * 168 dp in pixels: the rich editor holder's height and the cap used in state 2.
     */
    public final int fixedHeight;
    public final LinearLayout bottomLayout;
    public int collapsedY;
    /**
     * Stays null when the album data is missing or empty, so setCoverInfo checks it first.
     */
    public PageSelectorAdapter albumAdapter;
    public ItemTouchHelper itemTouchHelper;
    public final LazyValue coverLazy;
    public final LazyValue publishContextLazy;
    public final LazyValue previewConfigLazy;
    public CoverPanel coverPanel;
    public final Function1<Boolean, Unit> onEditingChanged;
    public Function2<String, Boolean, Unit> onError;
    public ImageSynthesisPresenter synthesisPresenter;
    /**
     * Null until initPresenter; setTitleInfo, onShow and onHide check for that.
     */
    public HashTagPanel presenter;
    public final InputFilter inputFilter;
    public final InputFilter descFilter;
    /** The panel's context (its activity); CountTextBinder builds the counter text with it. */
    public final Context context = this.activity;
    /** The text limits; CountTextBinder shows the title's count against config.maxLength. */
    public final PhotoModePublishLimitConfig config = new PhotoModePublishLimitConfig();
    /**
     * The "count/max" counter CountTextBinder writes on every title change (installed in
     * initContent through setTextChangeListener).
     */
    public TextView countView;

    /**
     * Looks up the views that stay fixed for the panel's life; the rest are found in initContent.
     */
    public PhotoDescContainer(Activity activity, Fragment fragment, View rootView, Function1<? super Boolean, Unit> onEditingChanged, Function2<? super String, ? super Boolean, Unit> onError) {
        super(activity, fragment, rootView);
        this.onEditingChanged = (Function1<Boolean, Unit>) onEditingChanged;
        this.onError = (Function2<String, Boolean, Unit>) onError;
        this.toggleButton = rootView.findViewById(R.id.bxo);
        this.collapseButton = rootView.findViewById(R.id.bxm);
        this.editorContainer = rootView.findViewById(R.id.cir);
        this.titleHint = rootView.findViewById(R.id.cuj);
        this.descHint = rootView.findViewById(R.id.bv9);
        this.bottomLayout = rootView.findViewById(R.id.bxz);
        // Each requireNonNull throws with an empty message if the fragment is null, before it is
        // cast to HostFragment for the lazy initializer.
        Objects.requireNonNull(this.fragment, "");
        this.coverLazy = LazyFactory.create(new LazyInitializer((HostFragment) this.fragment, 208));
        Objects.requireNonNull(this.fragment, "");
        this.publishContextLazy = LazyFactory.create(new LazyInitializer((HostFragment) this.fragment, 209));
        Objects.requireNonNull(this.fragment, "");
        this.previewConfigLazy = LazyFactory.create(new LazyInitializer((HostFragment) this.fragment, 210));
        this.fixedHeight = PixelRoundingUtils.toPixels(DimenConverter.dp(168));
        this.inputFilter = new PhotoDescInputFilter(this, activity, fragment);
        // descInput later applies inputFilter first, then descFilter.
        this.descFilter = NewlineStrippingFilter.INSTANCE;
    }

    public final PublishContext publishContext() {
        return (PublishContext) this.publishContextLazy.getValue();
    }

    public final CommonPreviewConfig getPreviewConfig() {
        return (CommonPreviewConfig) this.previewConfigLazy.getValue();
    }

    @Override
    public final void initContent() {
        Activity activity = this.activity;
        KeyboardVisibilityWatcher watcher = new KeyboardVisibilityWatcher(activity);
        // The listener writes keyboardVisible and keyboardHeight and calls the presenter and
        // setState when events arrive.
        watcher.startListening(new PhotoDescKeyboardListener(this));
        this.keyboardWatcher = watcher;

        View cover = this.fragment.getView();
        // coverPanel stays null when the fragment has no view; setState checks it before setting
        // expanded.
        this.coverPanel = (CoverPanel) (cover != null ? cover.findViewById(R.id.cnh) : null);

        TitleEditText titleEditText = this.titleInput = this.rootView.findViewById(R.id.ciu);
        titleEditText.maxLength = PhotoModePublishLimitConfig.getPublishContentMaxLimit();
        titleEditText.filterEnabled = false;
        titleEditText.editText.setLineSpacing(4f, 1.0f);
        titleEditText.editText.setHintTextColor(this.fragment.getResources().getColor(R.color.p2));
        titleEditText.editText.setTextColor(this.fragment.getResources().getColor(R.color.p1));
        titleEditText.setOnClickListener(new ClickListener(this, 79));
        TextView textView = titleEditText.editText;
        Context context = this.fragment.getContext();
        textView.setHint(context != null ? context.getString(R.string.dub) : null);
        titleEditText.setTextChangeListener(new CountTextBinder(this));

        this.leftToggle = this.rootView.findViewById(R.id.cit);
        this.rightToggle = this.rootView.findViewById(R.id.cis);
        this.richEditorHolder = this.rootView.getRootView().findViewById(R.id.cix);
        // Old children are removed so the holder contains only the new HashTagPanelView.
        this.richEditorHolder.removeAllViews();
        HashTagPanelView richEditor = this.richEditor = new HashTagPanelView(this.fragment.getContext(), (byte)0);
        ViewGroup richEditorHolder = this.richEditorHolder;
        richEditorHolder.addView(richEditor);
        ViewGroup.LayoutParams layoutParams = richEditorHolder.getLayoutParams();
        Objects.requireNonNull(layoutParams, "");
        ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
        // The holder hangs below view cvb, with bottomToBottom set to -1 and its height fixed at
        // fixedHeight.
        constraintLayoutParams.topToBottom = R.id.cvb;
        constraintLayoutParams.bottomToBottom = -1;
        constraintLayoutParams.height = this.fixedHeight;
        richEditorHolder.setLayoutParams(constraintLayoutParams);
        richEditor.visibleState.observe(this.fragment, new ChangeObserver(this, 112));
        // Enables both toggles at full alpha; the false branch reads neither richEditor nor
        // presenter.
        this.setLocked(false);

        this.albumList = this.rootView.findViewById(R.id.cf1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.rootView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.albumList.setLayoutManager(layoutManager);

        ImageAlbumData albumData = publishContext().editPreviewInfo.imageAlbumData;
        // Missing or empty image data is reported through onError with true and logged with its
        // size; the album adapter, drag helper and synthesis are then not set up.
        if (albumData == null || albumData.imageList == null || albumData.imageList.isEmpty()) {
            this.onError.invoke("initCoverAndPreviewContainer error, data illegality", true);
            CreativeToolLog.log("PublishPhotoDescContainer", "initCoverAndPreviewContainer, albumData:" + albumData + ", dataSize: " + ((albumData == null || albumData.imageList == null) ? null : Integer.valueOf(albumData.imageList.size())));
        } else {
            ArrayList images = new ArrayList<>(ThumbnailImageMapper.toThumbnailImages(albumData.imageList));
            // The cover index from the publish context becomes the adapter's initial selected
            // position.
            int coverIndex = publishContext().cover.imageCoverIndex;
            PageSelectorAdapter adapter = new PageSelectorAdapter(images, coverIndex);
            this.albumAdapter = adapter;
            this.albumList.setAdapter(adapter);

            // 4 dp between items and 16 dp at the outer edges, both converted to pixels.
            this.albumList.addItemDecoration(new AlbumSpacingDecoration(this, PixelRoundingUtils.toPixels(DimenConverter.dp(4)), PixelRoundingUtils.toPixels(DimenConverter.dp(16))));
            // The drag callback reads albumAdapter from this container, which was assigned just
            // above.
            ItemTouchHelper touchHelper = this.itemTouchHelper = new ItemTouchHelper(new AlbumDragCallback(this));
            touchHelper.attachToRecyclerView(this.albumList);
            adapter.onItemSelected = new ItemAction(this, 39);
            adapter.onAction = new LazyInitializer(this, 211);

            PageSelectorAdapter reorderListener = this.albumAdapter;
            reorderListener.onItemChanged = new ItemAction(this, 40);

            ImageSynthesisPresenter synthesisPresenter = new ImageSynthesisPresenter(publishContext());
            this.synthesisPresenter = synthesisPresenter;
            SynthesisResultHandler captureCallback = new SynthesisResultHandler(this);
            // Synthesis starts at once with a SynthesisResultHandler for this container; onDestroy
            // and onDestroyView cancel it.
            synthesisPresenter.synthesisWithListener(captureCallback, null);
        }

        // Exactly one of the two buttons is visible, chosen by whether the keyboard is up.
        this.toggleButton.setVisibility(this.keyboardVisible ? View.GONE : View.VISIBLE);
        this.collapseButton.setVisibility(this.keyboardVisible ? View.VISIBLE : View.GONE);
        this.toggleButton.setOnClickListener(new ClickListener(this, 80));
        this.collapseButton.setOnClickListener(new ClickListener(this, 81));

        this.descContainer = this.rootView.findViewById(R.id.cul);
        EditText descEditText = this.descInput = this.rootView.findViewById(R.id.by1);
        descEditText.setFilters(new InputFilter[]{this.inputFilter, this.descFilter});
        descEditText.setOnFocusChangeListener(new DescriptionFocusListener(this));
        descEditText.addTextChangedListener(new CaptionTextWatcher(this));
        String desc = publishContext().titleInfo.title;
        // The saved title fills the description only when CoverSettings accepts it.
        if (CoverSettings.INSTANCE.isValid(desc)) {
            descEditText.setText(desc);
        }

        // With false, the description container is shown only if it already holds non-blank text;
        // nothing hides it here.
        this.updateDescVisibility(false);
        View fragmentView = this.fragment.getView();
        // Registers a LayoutMeasureListener for each global layout pass of the fragment's view.
        fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutMeasureListener(this, fragmentView));
    }

    public final void setState(int state) {
        CreativeToolLog.debug("PublishPhotoDescContainer curState=" + this.currentState + ", targetState=" + state + ", forceRefresh=false");
        // Repeating the current state does nothing, so no animation restarts.
        if (this.currentState == state) {
            return;
        }
        this.currentState = state;
        // The animation always starts from the bottom layout's current height.
        int currentHeight = this.bottomLayout.getHeight();
        int startY;

        if (state != 1) {
            if (state != 2) {
                if (state == 3) {
                    this.updateDescVisibility(true);
                    // setExpandButtonsVisible(true) shows both buttons, so the next two lines must
                    // follow it to leave only collapseButton visible.
                    this.setExpandButtonsVisible(true);
                    this.toggleButton.setVisibility(View.GONE);
                    this.collapseButton.setVisibility(View.VISIBLE);
                    startY = this.containerHeight - this.keyboardHeight - bottomInset;
                    // E.g. containerHeight 2000, keyboardHeight 800 and bottomInset 100 give a
                    // target of 1100.
                    int computed = startY < 0 ? currentHeight : startY;
                    CoverPanel coverPanel = this.coverPanel;
                    if (coverPanel != null) {
                        coverPanel.expanded = true;
                    }
                    startY = computed;
                } else {
                    // Any state other than 1, 2 or 3 animates to height 0 but is still stored as
                    // currentState.
                    startY = 0;
                }
            } else {
                this.updateDescVisibility(true);
                // 36 dp is added before halving. With fixedHeight 504, an available height of 1000
                // gives 500; 1200 gives half 600, above 504, so the target becomes 1200 - 504 =
                // 696.
                int availableHeight = this.containerHeight - this.keyboardHeight - bottomInset + PixelRoundingUtils.toPixels(DimenConverter.dp(36));
                startY = availableHeight / 2;
                if (startY > this.fixedHeight) {
                    startY = availableHeight - this.fixedHeight;
                }
                this.setExpandButtonsVisible(false);
                CoverPanel coverPanel = this.coverPanel;
                if (coverPanel != null) {
                    coverPanel.expanded = true;
                }
            }
        } else {
            // On collapse the description container is hidden only when it has no non-blank text.
            boolean hasContent = this.hasDescContent(false);
            if (!hasContent) {
                this.descContainer.setVisibility(View.GONE);
            }
            this.setExpandButtonsVisible(true);
            this.toggleButton.setVisibility(View.VISIBLE);
            this.collapseButton.setVisibility(View.GONE);
            // Example: collapsedY 300 and descInput now 120 high against a base of 80 give 340.
            startY = this.collapsedY + (this.descInput.getHeight() - descInputBaseHeight);
            CreativeToolLog.debug("PublishPhotoDescContainer " + this.richEditor.isShowing());
            // A showing rich editor is hidden and the presenter locked, then both inputs lose
            // focus.
            if (this.richEditor.isShowing()) {
                this.richEditor.hide();
                this.presenter.setLocked(true);
            }
            this.titleInput.editText.clearFocus();
            this.descInput.clearFocus();
            CoverPanel coverPanel = this.coverPanel;
            if (coverPanel != null) {
                coverPanel.expanded = false;
            }
        }

        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, startY);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 4));
        // ofInt yields int values from currentHeight to startY; both listeners get this container,
        // and the second also gets the target state.
        animator.addListener(new AnimatorStartListener(this, state));
        animator.start();
    }

    @Override
    public final void setUserItem(UserItem user) {
        this.presenter.setUserItem(user);
    }

    @Override
    public final void onDraftUpdate(DraftState draft) {
        // Draft updates reach the presenter only while the keyboard is visible; others are
        // dropped.
        if (this.keyboardVisible) {
            this.presenter.onDraftUpdate(draft);
        }
    }

    @Override
    public final void setCoverInfo(CoverInfo cover) {
        PageSelectorAdapter adapter = this.albumAdapter;
        // No adapter exists when album data was empty, so the cover index is then ignored.
        if (adapter != null) {
            adapter.setSelectedPosition(cover.imageCoverIndex);
        }
    }

    @Override
    public final void setTitleInfo(PublishTitleInfo titleInfo) {
        HashTagPanel presenter = this.presenter;
        if (presenter != null) {
            presenter.setTitle(titleInfo.title);
        }
        TitleEditText titleInput = this.titleInput;
        if (titleInput != null) {
            titleInput.setTitle(titleInfo.title, titleInfo.titleExtras, true);
        }
    }

    /**
     * true shows toggleButton, collapseButton and editorContainer together and false sets all
     * three to GONE; callers adjust the two buttons afterwards.
     */
    private void setExpandButtonsVisible(boolean locked) {
        if (locked) {
            this.toggleButton.setVisibility(View.VISIBLE);
            this.collapseButton.setVisibility(View.VISIBLE);
            this.editorContainer.setVisibility(View.VISIBLE);
        } else {
            this.toggleButton.setVisibility(View.GONE);
            this.collapseButton.setVisibility(View.GONE);
            this.editorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Dims both toggles to 0.34 alpha and disables them when locked, restoring 1.0 and enabling
     * them otherwise.
     */
    public final void setLocked(boolean locked) {
        this.leftToggle.setAlpha(locked ? 0.34f : 1.0f);
        this.leftToggle.setEnabled(!locked);
        this.rightToggle.setAlpha(locked ? 0.34f : 1.0f);
        this.rightToggle.setEnabled(!locked);
        // Only locking goes beyond the toggles: the next shown keyboard will expand the panel, and
        // the rich editor and presenter are closed.
        if (locked) {
            this.expandAfterKeyboard = true;
            this.richEditor.hide();
            this.presenter.setLocked(true);
        }
    }

    @Override
    public final void initPresenter(EditorCallback presenter) {
        // Needs titleInput, richEditor and both toggles from initContent; the focus listener gets
        // both this container and the caller's callback.
        this.presenter = new HashTagPanel(this.titleInput, this.richEditor, this.leftToggle, this.rightToggle, presenter);
        PublishTitleInfo titleInfo = publishContext().titleInfo;
        this.presenter.setTitleInfo(titleInfo);
        this.titleInput.setEditTextOnFocusChangedListener(new TitleFocusListener(this, presenter));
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
        TitleEditText titleInput = this.titleInput;
        if (titleInput != null) {
            titleInput.release();
        }
        ItemTouchHelper touchHelper = this.itemTouchHelper;
        if (touchHelper != null) {
            // Detaching the touch helper stops drag callbacks before the decorations and presenter
            // are torn down.
            touchHelper.attachToRecyclerView(null);
        }

        this.presenter.release();
        RecyclerView itemDecorationList = this.albumList;
        if (itemDecorationList != null) {
            // Repeats until no item decoration is left, each time removing the first one.
            while (itemDecorationList.getItemDecorationCount() != 0) {
                RecyclerView recyclerView = this.albumList;
                // The count is read again from albumList before index 0 is removed.
                if (recyclerView.getItemDecorationCount() + 0 > 0) {
                    if (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                    } else {
                        throw new IndexOutOfBoundsException("");
                    }
                } else {
                    throw new IndexOutOfBoundsException("");
                }
            }
        }
        ImageSynthesisPresenter synthesisPresenter = this.synthesisPresenter;
        if (synthesisPresenter != null) {
            // Cancel may be called from both this method and onDestroyView.
            synthesisPresenter.cancel();
        }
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
        // With the keyboard up, the back press hides the presenter and is consumed; otherwise it
        // passes on.
        if (this.keyboardVisible) {
            this.presenter.hide();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onDestroyView() {
        ImageSynthesisPresenter synthesisPresenter = this.synthesisPresenter;
        if (synthesisPresenter != null) {
            synthesisPresenter.cancel();
        }
    }

    /**
     * True when descInput holds non-blank text or when extra is true; a null Editable counts as
     * empty.
     */
    private boolean hasDescContent(boolean extra) {
        Editable text = this.descInput.getText();
        return (text != null && !StringUtils.isBlank(text)) || extra;
    }

    private void updateDescVisibility(boolean extra) {
        // Only ever shows the description container; hiding it is left to setState's collapse.
        if (this.hasDescContent(extra)) {
            this.descContainer.setVisibility(View.VISIBLE);
        }
    }
}
