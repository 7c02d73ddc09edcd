/*
 * Routes a feed video's gesture results to its holder. Scroll and fling go to the holder's gesture
 * handler. A reset notifies the AwemeListener component unless the scene enters offline mode, and
 * certain states press back on the current activity if it is still alive. A single touch first
 * hit-tests the comment stickers parsed from the aweme at the current playback position: a hit
 * logs click_comment_sticker and opens an action tooltip, and a miss toggles play and pause.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.InteractStickerStruct;
import com.ss.android.ugc.aweme.feed.model.VideoReplyStruct;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.sticker.StickerModel;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gesture callbacks of a feed video: taps on comment stickers, play/pause toggling
 * and back navigation on state changes.
 */
public final class VideoPlayerListener implements GestureResultCallback {

  public VideoViewHolder holder;

  public VideoPlayerListener(VideoViewHolder holder) {
    this.holder = holder;
  }

  @Override public final void onScroll(Float f, Float f2) {
    holder.gestureHandler.onScroll(f, f2);
  }

  @Override public final void onFling(Float f, Float f2) {
    holder.gestureHandler.onScroll(f, f2);
  }

  @Override public final void onReset() {
    if (OfflineModeGate.shouldEnterOffline(holder.scene)) {
      return;
    }
    // The listener is an optional component; when none is registered, a reset has no effect.
    AwemeListener listener = holder.getComponent(AwemeListener.class);
    if (listener != null) {
        listener.onAweme(holder.aweme);
    }
  }

  @Override
  public final void onStateChanged(int i) {
    // Only states 1, 2 and 4 trigger back navigation, and only while the current activity exists
    // and is neither destroyed nor finishing.
    if (i == 1 || i == 4 || i == 2) {
      Activity activity = ActivityTracker.instance.getCurrentActivity();
      if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
        activity.onBackPressed();
      }
    }
  }

  @Override
  public final void onTouchEvent(MotionEvent event) {
    // When TapConfig.enabled is set, the whole handler returns, including the play/pause toggle at
    // the end.
    if (TapConfig.enabled) {
      return;
    }
    StickerDialogHelper helper = holder.stickerHelper;

    FeedPanelController panelController = holder.getPanelController();
    Aweme aweme = holder.aweme;
    int viewWidth = holder.playerView.getWidth();
    int viewHeight = holder.playerView.getHeight();
    View targetView = holder.anchorView;
    String enterFrom = holder.getString("enter_from");

    // Sticker handling needs the event, an aweme with interact stickers and a panel controller
    // with a player. If any of these is missing, the touch goes straight to the play/pause toggle.
    if (event != null && aweme != null && aweme.interactStickerStructs != null
        && panelController != null && panelController.getPlayer() != null) {

      int[] location = new int[2];
      targetView.getLocationOnScreen(location);
      // Despite its name, duration holds the player's current position, which the time window
      // check below compares against.
      long duration = panelController.getPlayer().getPosition();
      float touchX = event.getX();
      float touchY = event.getY();

      // Filter sticker models from interact structs within valid time window
      List<InteractStickerStruct> stickerStructs = aweme.interactStickerStructs;
      LinkedList<StickerModel> stickerModels = new LinkedList();
      for (InteractStickerStruct sticker : stickerStructs) {
        // Only type 4 stickers with a nonempty trackList count. The trackList is JSON parsed into
        // StickerModel items, and malformed JSON leaves models null, so that sticker is skipped.
        if (sticker.type == 4) {
          String trackList = sticker.trackList;
          if (trackList != null && trackList.length() != 0) {
            List<StickerModel> models = null;
            try {
              models = (List<StickerModel>) GsonHolder.getInstance().getGson().fromJson(sticker.trackList, new StickerModelListType().getType());
            } catch (JsonSyntaxException ignored) {
            }
            if (models != null && !models.isEmpty()) {
              List<StickerModel> validModels;
              if (models != null) {
                Collection<StickerModel> filtered = new ArrayList<>();
                for (StickerModel model : models) {
                  // Null models are dropped here, so stickerModels holds only non-null entries. A
                  // model without a valid time range is kept at any position.
                  if (model != null) {
                    // Models with a valid time range are kept only while the position lies inside it
                    if (model.timeIsValid()) {
                      float startTime = (float) duration;
                      // Both ends are inclusive. Example: with startTime 2000 and endTime 5000, a
                      // position of 3000 keeps the model and 6000 drops it.
                      if (!(startTime >= model.startTime) || !(model.endTime >= startTime)) {
                        continue;
                      }
                    }
                    filtered.add(model);
                  }
                }
                validModels = (List<StickerModel>) filtered;
              } else {
                validModels = null;
              }
              stickerModels.addAll(validModels);
            }
          }
        }
      }

      // Calculate bounding rects for each sticker in view coordinates
      ArrayList<RectF> rects = new ArrayList<>();
      for (StickerModel model : stickerModels) {
        if (model != null) {
          // The model's width, height, x and y are fractions of the player view size, with x and y
          // marking the sticker centre. Example: view width 1000, width 0.2 and x 0.5 give a box
          // 200 wide running from 400 to 600.
          float stickerLeft = viewWidth * model.width;
          float stickerTop = viewHeight * model.height;
          float centerX = viewWidth * model.x - stickerLeft / 2.0f;
          float centerY = viewHeight * model.y - stickerTop / 2.0f;
          rects.add(new RectF(centerX, centerY, centerX + stickerLeft, centerY + stickerTop));
        }
      }

      // Hit test: check if touch point is inside any sticker bounds (accounting for rotation)
      boolean stickerHit = false;
      int index = 0;
      for (RectF rect : rects) {
        // Because nulls were filtered out, rects and stickerModels have the same size and order,
        // so index pairs each rect with its model.
        if (stickerModels.get(index) != null) {
          float rotation = stickerModels.get(index).rotation;
          boolean hit;
          // A rotated sticker is tested by turning the touch point through the negative rotation
          // about the box centre and then using the axis-aligned contains check. Example: rotation
          // 90 gives sin -1 and cos 0, so a touch 10 right of centre maps to a point 10 above it.
          if (Math.abs(rotation) <= 0.0f) {
            hit = rect.contains(touchX, touchY);
          } else {
            float cx = rect.centerX();
            float cy = rect.centerY();
            double angle = -(double) rotation;
            float sin = (float) Math.sin(Math.toRadians(angle));
            float cos = (float) Math.cos(Math.toRadians(angle));
            float dx = touchX - cx;
            float dy = touchY - cy;
            float rotatedX = cx + cos * dx - sin * dy;
            float rotatedY = cy + cos * dy + sin * dx;
            hit = rect.contains(rotatedX, rotatedY);
          }
          if (hit) {
            stickerHit = true;
            break;
          }
        }
        index++;
      }

      // Leaving this labelled block, by break or by running off its end, reaches the play/pause
      // toggle. A prohibited aweme does nothing here.
      stickerTap:
      if (stickerHit) {
        if (aweme.isProhibited()) {
          // skip - fall through to play/pause logic below
        } else {
        EventParams params = new EventParams();
        params.put("group_id", aweme.aid);
        params.put("author_id", aweme.getAuthorUid());
        // Without a reply struct, both reply fields are logged as empty strings; with one,
        // reply_comment_id is logged as the struct's comment id.
        VideoReplyStruct videoReply = aweme.videoReplyStruct;
        Object replyCommentId;
        if (videoReply != null) {
          replyCommentId = videoReply.commentId;
        } else {
          replyCommentId = "";
        }
        params.put("reply_comment_id", replyCommentId);
        VideoReplyStruct videoReply2 = aweme.videoReplyStruct;
        String userId = "";
        if (videoReply2 != null && videoReply2.commentUserId != null) {
          userId = videoReply2.commentUserId;
        }
        params.put("reply_user_id", userId);
        params.put("enter_from", enterFrom);
        AppLogEventTracker.logMap("click_comment_sticker", params.map);

        // touchYOffset holds the event's x and touchYFinal its y; both are later offset by the
        // anchor view's screen location.
        float touchYOffset = event.getX();
        float touchYFinal = event.getY();
        Context context = targetView.getContext();

        // Dismiss existing dialog if visible, then fall through to play/pause logic below
        TooltipPopupHandle dialog = helper.dialog;
        // A tap while a popup is showing, or while helper.visible is set, only dismisses the popup
        // and then toggles play/pause; no new popup is opened.
        if ((dialog != null && dialog.isShowing()) || helper.visible) {
          TooltipPopupHandle existingDialog = helper.dialog;
          if (existingDialog != null) {
            existingDialog.dismiss();
          }
          break stickerTap;
        }

        // Build the tooltip popup
        int screenHeight = RoundedDpUtils.dpToPx(58.0);
        int padding = RoundedDpUtils.dpToPx(16.0);
        // topPadding is an IntRef2 handed to the action block, and its element is read only after
        // that block has run, in the placement check below.
        IntRef2 topPadding = new IntRef2();
        topPadding.element = RoundedDpUtils.dpToPx(10.0);

        TooltipBuilder builder = new ActionsTooltipBuilder(context);
        builder.setDuration(-1001L);
        builder.config.paddingTop = padding;

        Function1<ActionList, Unit> actionsBlock = new VideoReplyAction(helper, aweme, context, enterFrom, topPadding);
        ActionList actionList = new ActionList();
        actionsBlock.invoke(actionList);
        ((ActionsTooltipBuilder) builder).actions = actionList.actions;

        DelayedPostAction delayedPost = new DelayedPostAction(helper);
        ((ActionsTooltipBuilder) builder).config.onDismissListener =
            new LambdaDismissCallback(delayedPost);

        // Placement example at density 1: the threshold is 10 + 58 + 16 = 84. A tap at y 30 opens
        // below and, since 30 is not above 42, is moved to y 58. A tap at y 60 opens below with
        // setMaxWidth(16), and a tap at y 100 opens above with setMaxWidth(-16).
        if (touchYFinal < topPadding.element + screenHeight + padding) {
          ((ActionsTooltipBuilder) builder).setPosition(TooltipPosition.BOTTOM);
          if (touchYFinal > screenHeight - padding) {
            ((ActionsTooltipBuilder) builder).setMaxWidth(padding);
          } else {
            touchYFinal = (float) screenHeight;
          }
        } else {
          ((ActionsTooltipBuilder) builder).setPosition(TooltipPosition.TOP);
          ((ActionsTooltipBuilder) builder).setMaxWidth(-padding);
        }

        ((ActionsTooltipBuilder) builder).config.closeOnClick = false;
        // Adding the anchor view's screen location turns the view-relative tap point into screen
        // coordinates for the popup offsets.
        int finalX = (int) touchYOffset + location[0];
        int finalY = (int) touchYFinal + location[1];
        ((ActionsTooltipBuilder) builder).config.offsetX = finalX;
        ((ActionsTooltipBuilder) builder).config.offsetY = finalY;

        helper.dialog = ((ActionsTooltipBuilder) builder).createPopup();
        TooltipPopupHandle newDialog = helper.dialog;
        if (newDialog != null) {
          newDialog.show();
        }
        // helper.visible marks the popup as open, so the next sticker tap sees it and takes the
        // dismiss branch above.
        helper.visible = true;

        // Once a popup is shown, the touch ends here only when the panel controller is not
        // started; otherwise it continues into the play/pause toggle.
        if (!panelController.isStarted()) {
          return;
        }
        }
      }
    }

    // Default touch behavior: toggle play/pause
    if (holder.isPlaying()) {
      // Only the pause direction dispatches the pause_play_by_single_tap event; resuming playback
      // dispatches nothing.
      holder.pause();
      AppEventCenter.INSTANCE.isMainThread()
          .dispatchEvent(new KeyValuePair("pause_play_by_single_tap", null));
    } else {
      holder.play();
    }
  }
}
