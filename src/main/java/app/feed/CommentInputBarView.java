/*
 * Comment input bar that inflates its layout, styles the text field, wires its buttons and creates
 * an emoji panel and a mention panel only when first needed. It switches among three states.
 * showKeyboard opens the soft keyboard with the emoji panel. showMentionPanel swaps in the mention
 * panel. showKeyboardState either reopens the mention panel or collapses both, depending on
 * edit-text focus. toggleInputPanel chooses between these, hideInputPanel clears focus to force
 * the collapse, and the emojiPanelShowing flag blocks toggling. setInputPanelListener must be
 * called to connect the field and buttons to a CommentInputPanel.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.IndexedRunnable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.input.InputPanelClickListener;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;
import java.util.Objects;

public final class CommentInputBarView extends ConstraintContainer {
  public final MentionEditText editText;
  public final DraweeImageView avatarView;
  public final View atButton;
  /** The rounded text-field bar and the text in it, shown and hidden with the comment panel. */
  public final View inputBar;
  public final View contentView;
  public final TuxIconView emojiButton;
  public final TuxIconView sendButton;
  public final TuxIconView stickerButton;
  /**
   * Holds the same lazy instance as emojiPanelLazy, which is assigned below; the mention pair
   * works the same way.
   */
  public final LazyFactoryValue<CommentEmojiBar> emojiPanel;
  public final LazyFactoryValue emojiPanelLazy;
  public final LazyFactoryValue<EmojiPanelView> mentionPanel;
  public final LazyFactoryValue mentionPanelLazy;
  /**
   * Bound to the main looper; its queued callbacks and messages are dropped when the view
   * detaches.
   */
  public final CommentAnimationHandler uiHandler;
  public final LazyFactoryValue sendIcon;
  public final LazyFactoryValue tuxIconDefault;
  /**
   * While this is true, toggleInputPanel returns at once; only setEmojiPanelShowing changes it.
   */
  public boolean emojiPanelShowing;
  /**
   * Set when the 3000 ms delayed runnable is queued. This class never clears it, so that runnable
   * is queued at most once per instance.
   */
  public boolean delayedShowScheduled;
  public CommentInputListener emojiPanelListener;

  public CommentInputBarView(Context context, AttributeSet attrs) {
    // The byte and char overloads only chain on to the constructor that does the setup; their
    // extra argument is ignored.
    this(context, attrs, (byte)0);
  }

  public CommentInputBarView(Context context, AttributeSet attrs, byte value) {
    this(context, attrs, (char)0);
  }

  public CommentInputBarView(Context context, AttributeSet attrs, char value) {
    super(context, attrs, 0);

    inflate(context, R.layout.a27, this);
    int grayColor = ContextCompatUtils.getColor(context, R.color.n9);
    setBackground(new ColorDrawable(grayColor));

    this.editText = (MentionEditText) findViewById(R.id.c5g);
    this.avatarView = (DraweeImageView) findViewById(R.id.bn9);

    View inputContainer = findViewById(R.id.c5e);
    GradientDrawable background = new GradientDrawable();
    background.setShape(GradientDrawable.RECTANGLE);
    background.setCornerRadius(ValueWrapper.unwrap(Integer.valueOf(8)));
    int textFieldColor = ContextCompatUtils.getColor(context, R.color.n3);
    background.setColor(textFieldColor);
    inputContainer.setBackground(background);
    // inputBar is the rounded container and contentView is the edit text inside it;
    // CommentVisibilityController shows and hides both together.
    this.inputBar = inputContainer;
    this.contentView = editText;

    this.atButton = findViewById(R.id.ca8);
    this.emojiButton = (TuxIconView) findViewById(R.id.cau);
    // When login delay is enabled, the emoji button is set to GONE, so it takes no layout space.
    if (CommentLoginDelay.isLoginDelayEnabled()) {
      emojiButton.setVisibility(View.GONE);
    }

    this.sendButton = (TuxIconView) findViewById(R.id.byu);
    this.stickerButton = (TuxIconView) findViewById(R.id.ciy);

    // Each panel is built on its first getValue call; valueOrNull lets the hide paths skip panels
    // that were never built.
    this.emojiPanel = LazyFactory.create(new LazyInitializer(this, 95));
    this.emojiPanelLazy = emojiPanel;
    this.mentionPanel = LazyFactory.create(new LazyInitializer(this, 96));
    this.mentionPanelLazy = mentionPanel;

    Looper mainLooper = Looper.getMainLooper();
    this.uiHandler = new CommentAnimationHandler(this, mainLooper);
    this.sendIcon = LazyFactory.create(StringTable.get(202));
    this.tuxIconDefault = LazyFactory.create(StringTable.get(203));

    // The avatar shows only for a signed-in user; showUserAvatar also returns without doing
    // anything if the current user is null.
    if (!AccountManager.getInstance().hasUser()) {
      avatarView.setVisibility(View.GONE);
    } else {
      avatarView.setVisibility(View.VISIBLE);
      showUserAvatar();
    }

    sendButton.setOnClickListener(new InputPanelClickListener(this));
    sendButton.setTuxIcon(getSendIcon());
  }

  /**
   * Reads a lazy value only when it already exists, so calling this never creates a panel.
   */
  public static <T> T valueOrNull(LazyFactoryValue<? extends T> lazy) {
    return lazy.isInitialized() ? lazy.getValue() : null;
  }

  private final CommentEmojiBar getEmojiPanel() {
    return (CommentEmojiBar) emojiPanelLazy.getValue();
  }

  private final TuxIconBuilder getSendIcon() {
    return (TuxIconBuilder) sendIcon.getValue();
  }

  public final EmojiPanelView getMentionPanel() {
    return (EmojiPanelView) mentionPanelLazy.getValue();
  }

  /**
   * If isValidUrl is true for avatarUrl, that URL goes to loadUrlDefault; otherwise the medium
   * list wins over the thumb list, and nothing loads when both are null or empty.
   */
  public final void showAvatar(String avatarUrl, List<String> mediumUrls, List<String> thumbUrls) {
    if (CharSequenceSearchUtils.INSTANCE.isValidUrl(avatarUrl)) {
      ImageLoader.loadUrlDefault(avatarView, avatarUrl);
    } else if (mediumUrls != null && !mediumUrls.isEmpty()) {
      UrlModel avatarModel = new UrlModel();
      avatarModel.urlList = mediumUrls;
      ImageLoader.loadUrlModel(avatarView, avatarModel);
    } else if (thumbUrls != null && !thumbUrls.isEmpty()) {
      UrlModel avatarModel = new UrlModel();
      avatarModel.urlList = thumbUrls;
      ImageLoader.loadUrlModel(avatarView, avatarModel);
    }
  }

  public final void showUserAvatar() {
    User user = AccountManager.getInstance().getCurrentUser();
    if (user != null) {
      StringBuilder logBuilder = new StringBuilder("init avatar, avatarUrl:");
      logBuilder.append(user.avatarUrl)
          .append(", avatarMedium:")
          .append(user.avatarMedium != null ? user.avatarMedium.urlList : null)
          .append(", avatarThumb:")
          .append(user.avatarThumb != null ? user.avatarThumb.urlList : null);

      // A null avatar model becomes a null list, which showAvatar treats as empty.
      showAvatar(
          user.avatarUrl,
          user.avatarMedium != null ? user.avatarMedium.urlList : null,
          user.avatarThumb != null ? user.avatarThumb.urlList : null
      );
    }
  }

  /**
   * Resets padding, then returns early unless hosted in a FragmentActivity; focus then decides between
   * the mention panel and collapsing both panels.
   */
  public final void showKeyboardState() {
    // Padding is reset before the host check, so it is cleared even when the method returns early.
    setPadding(0, 0, 0, 0);

    FragmentActivity hostActivity = null;
    Context context = getContext();
    if (context instanceof FragmentActivity) {
      hostActivity = ((FragmentActivity) context);
    }
    if (hostActivity == null) {
      return;
    }
    ActivityUtils.attach(hostActivity, this);

    // A focused edit text keeps the mention panel open. Otherwise both panels collapse and the
    // send icon is restored.
    if (editText.isFocused()) {
      showMentionPanel();
      return;
    }

    EmojiPanelView mentionView = valueOrNull(mentionPanel);
    if (mentionView != null) {
      mentionView.setVisibility(View.GONE);
    }
    CommentEmojiBar emojiBar = valueOrNull(emojiPanel);
    if (emojiBar != null) {
      emojiBar.setVisibility(View.GONE);
    }
    sendButton.setTuxIcon(getSendIcon());
  }

  public final void showKeyboard() {
    Object imeService = getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Throws NullPointerException with an empty message when no input method service is available.
    Objects.requireNonNull(imeService, "");
    InputMethodManager imm = (InputMethodManager) imeService;
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    EmojiPanelView mentionView = valueOrNull(mentionPanel);
    if (mentionView != null) {
      mentionView.setVisibility(View.GONE);
    }
    // The mention panel is only hidden if it was already built, but the emoji panel is created
    // here if needed.
    getEmojiPanel().setVisibility(View.VISIBLE);
    sendButton.setTuxIcon(getSendIcon());
  }

  public final void showMentionPanel() {
    getEmojiPanel().setVisibility(View.GONE);
    getMentionPanel().setVisibility(View.VISIBLE);
    // The mention panel replaces the send icon with the default icon; showKeyboard or
    // showKeyboardState puts the send icon back.
    sendButton.setTuxIcon((TuxIconBuilder) tuxIconDefault.getValue());
  }

  public final void toggleInputPanel() {
    if (emojiPanelShowing) {
      return;
    }

    // The runnable is posted to run after the current frame, and only when the edit text lacks
    // focus.
    if (!editText.isFocused()) {
      post(new IndexedRunnable(this, 60));
    }

    EmojiPanelView mentionView = valueOrNull(mentionPanel);
    // A visible mention panel goes through showKeyboardState, which keeps it open when the edit
    // text is focused and collapses it otherwise.
    if (mentionView != null && mentionView.getVisibility() == View.VISIBLE) {
      showKeyboardState();
    } else {
      showKeyboard();
    }

    // Example: on the first call with no panels built, mentionView is null, so showKeyboard builds
    // the emoji panel. The mention panel is still uninitialized and the flag is false, so the
    // delayed runnable is queued and the flag is set. Later calls skip this step, as does any call
    // made after the mention panel exists.
    if (!delayedShowScheduled && !mentionPanel.isInitialized()) {
      delayedShowScheduled = true;
      postDelayed(new IndexedRunnable(this, 62), 3000);
    }
  }

  public final void hideInputPanel() {
    // Focus must be cleared first; otherwise showKeyboardState would see a focused edit text and
    // reopen the mention panel.
    editText.clearFocus();
    showKeyboardState();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // A null token matches every pending callback and message on uiHandler.
    uiHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    View mentionPanel = valueOrNull(this.mentionPanel);
    // The runnable is posted only when the mention panel has been built and is visible.
    if (mentionPanel != null && mentionPanel.getVisibility() == View.VISIBLE) {
      post(new IndexedRunnable(this, 61));
    }
  }

  public final void setEmojiPanelListener(CommentInputListener listener) {
    emojiPanelListener = listener;
  }

  public final void setEmojiPanelShowing(boolean showing) {
    emojiPanelShowing = showing;
  }

  public final void setInputPanelListener(CommentInputPanel panel) {
    // Until this runs, the edit text and buttons have no listeners from this class. Edit-text
    // clicks dispatch through this view, emoji and at-button clicks through the panel, and sticker
    // clicks through both.
    MentionEditText editText = this.editText;
    editText.setOnFocusChangeListener(panel.getFocusListener());
    editText.listener = panel.getTextListener();
    editText.setOnClickListener(new SharedViewClickDispatcher(this, 42));
    emojiButton.setOnClickListener(new SharedViewClickDispatcher(panel, 43));
    stickerButton.setOnClickListener(new SharedTwoTargetClickListener(this, panel, 8));
    atButton.setOnClickListener(new SharedViewClickDispatcher(panel, 44));
  }
}
