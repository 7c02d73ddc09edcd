/*
 * Input panel logic for the comment bar. It supplies focus and text listeners, publishes the typed
 * comment, starts a mention and dismisses the panel, all through controllers looked up by the host
 * context.
 */
package app.feed;

import android.text.Editable;
import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.Collections;
import java.util.List;

public final class CommentInputPresenter implements CommentInputPanel {
  public final InputWatcher host;

  public CommentInputPresenter(InputWatcher host) {
      this.host = host;
  }

  @Override
  public final View.OnFocusChangeListener getFocusListener() {
    return new CommentFocusListener(this);
  }

  @Override
  public final void setDelegate(MentionEditText editText) {
    Editable text = editText.getText();
    // Null or blank text does nothing, and so does text over 150 characters after trimming. For
    // example, 151 characters are not sent, while 150 characters plus surrounding spaces are.
    if (text != null && !StringReplaceKt.isBlank(text)) {
      if (StringSearchKt.trim(text).length() > 150) {
        return;
      }
      // Both the input controller and the feed controller must be registered; if either is
      // missing, nothing is published.
      CommentInputController inputController = CommentPanelRegistry.getInputController(host.context);
      if (inputController == null) {
        return;
      }

      CommentPanelController panelController = CommentPanelRegistry.getFeedController(host.context);
      if (panelController == null) {
        return;
      }

      InputWatcher watcher = host;
      // The content is read from the host watcher's text, and the mentions from its edit text, not
      // from the editText argument.
      String content = String.valueOf(watcher.getText());
      List<TextExtraStruct> mentions = watcher.editText.getMentionStructs();
      if (mentions == null) {
        mentions = Collections.emptyList();
      }
      ReplyInfo replyInfo = watcher.viewModel.draft.getValue();
      CommentPublishParams publishParams = new CommentPublishParams(content, mentions, replyInfo);

      // The field is cleared and the panel dismissed only after publish, when the params already
      // hold the text.
      inputController.publish(publishParams);
      editText.setText(null);
      panelController.dismiss();
    }
  }

  @Override
  public final CommentTextListener getTextListener() {
    return new CommentInputCallbackAdapter(this);
  }

  @Override
  public final void show() {
    host.editor.showMentionPanel();
    // The mention panel is shown before "@" is appended, so it is already open when the text
    // changes.
    host.appendText("@");
  }

  @Override
  public final void hide() {
    CommentPanelController controller = CommentPanelRegistry.getFeedController(host.context);
    if (controller == null) {
      return;
    }
    controller.dismiss();
  }
}
