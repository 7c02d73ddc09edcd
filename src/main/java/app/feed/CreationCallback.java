/*
 * Packs twelve one-argument handlers into a single callback type. The constructor captures a kind
 * and up to three values (owner, input, next), and invoke switches on kind to run one static
 * handler, which casts those fields to the types it needs. The handlers fill dialog option lists,
 * finish a comment publish, build ad event parameters, open a creation page, log camera and duet
 * events, merge friend-loader results, and report template download outcomes. Callers must pair
 * each kind with captured values of matching types, because a mismatch only fails as a cast error
 * inside the handler.
 */
package app.feed;

import Y.GeckoErrorTask;

import android.net.Uri;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.creativetool.common.CreationContext;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class CreationCallback extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read only by invoke to pick the handler; kinds outside 0 to 11
     * make invoke return null.
     */
    public final int kind;
    /**
     * owner, input and next have no single meaning: each handler casts them to its own types, for
     * example request, URI and continuation for the download handlers.
     */
    public Object owner;
    public Object input;
    public Object next;

    public CreationCallback(Object owner, Object input, Object next, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.next = next;
    }

    /**
     * Adds one entry to the section for each option in the dialog model held by next. Options
     * whose type equals the DISMISS code are bound to an ExposeCallbackHandler of kind 31, and all
     * others to kind 32. A null options list adds nothing.
     */
    public static final Object bindDialogOptions(CreationCallback callback, Object section) {
        ButtonListSection listSection = (ButtonListSection) section;
        Iterable options = ((DialogModel2) callback.next).options;
        if (options != null) {
            for (AgeConfirmOption2 option : (Iterable<AgeConfirmOption2>) options) {
                if (option.optionType == PopupActionType.DISMISS.code) {
                    listSection.addOption(0, option.optionContent, (Function1) new ExposeCallbackHandler(callback, 31));
                } else {
                    listSection.addOption(0, option.optionContent, (Function1) new ExposeCallbackHandler(callback, 32));
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * input holds the publish outcome and item is the comment as it was shown before the result.
     * On success this returns the server's comment, and on failure it returns the shown comment
     * with a retry attached. Either way a toast is shown through the task's presenter.
     */
    public static final Object onCommentLoaded(CreationCallback callback, Object item) {
        CommentItem current = (CommentItem) item;
        LoadablePage page = (LoadablePage) callback.input;
        // On success with no parent (replyId), the reply pager is moved from the key given by the
        // task's commentId (as ClipPresenter.findPager keys it) to the server's cid. Later lookups
        // by cid then find it.
        if (page instanceof ApiResultWrapper) {
            CommentItem loaded = (CommentItem) ((ApiResultWrapper) page).value;
            if (((PublishCommentTask) callback.owner).replyId == null) {
                ((PublishCommentTask) callback.owner).presenter.replyPagers.remove(((PublishCommentTask) callback.owner).commentId);
                ((PublishCommentTask) callback.owner).presenter.replyPagers.put(loaded.comment.cid, (CommentReplyPager) callback.next);
            } else {
                Comment comment = loaded.comment;
                ReplyInfo replyInfo = ((PublishCommentTask) callback.owner).params.draft;
                // Only replies to a reply get reply-to fields. If the replied comment or its user
                // is null, the fields stay as the server sent them.
                if (replyInfo.getReplyType() == CommentType.REPLY_TO_REPLY) {
                    Comment repliedComment = replyInfo.comment;
                    if (repliedComment != null) {
                        User user = repliedComment.user;
                        if (user != null) {
                            comment.replyToNickname = user.nickname;
                            comment.replyToUsername = user.uniqueId;
                            comment.replyToUserId = user.getUid();
                        }
                    }
                }
            }

            ((PublishCommentTask) callback.owner).presenter.showToast(new EmptyItem());
            return loaded;
        } else {
            // An outcome that is neither a success wrapper nor a FailureResult leaves the message
            // null.
            FailureResult failure = page instanceof FailureResult ? (FailureResult) page : null;
            String message;
            if (failure != null) {
                message = failure.message;
            } else {
                message = null;
            }

            ((PublishCommentTask) callback.owner).presenter.showToast(
                    new ToastMessageItem(message, com.zhiliaoapp.musically.tg.R.string.cpk));
            CommentRetryInfo retryInfo = new CommentRetryInfo((Function1) new ExposeCallbackHandler(callback, 84));
            // Rebuilds the item from the same comment, digg, text and sub items, adding only the
            // retry info. Its action is another ExposeCallbackHandler of kind 84 on this callback.
            return CommentItem.of(current.comment, current.digg, current.textContent, retryInfo, current.subItems);
        }
    }

    /**
     * Reports success with the time elapsed since the request's timestamp, for example timestamp
     * 1000 and now 1250 give 250 ms. It then forwards the response and the request to the
     * Function2 held in next.
     */
    public static final Object onDownloadSuccess(CreationCallback callback, Object response) {
        System.currentTimeMillis();
        TemplateResourceLoader.reportResult((TemplateResourceRequest) callback.owner, (Uri) callback.input, true, System.currentTimeMillis() - ((TemplateResourceRequest) callback.owner).timestamp);
        ((Function2) callback.next).invoke(response, (TemplateResourceRequest) callback.owner);
        return Unit.INSTANCE;
    }

    /**
     * Reports the failure before handing the throwable to the Function1 in next, so the result is
     * logged even if that continuation throws.
     */
    public static final Object onDownloadFailure(CreationCallback callback, Object throwable) {
        TemplateResourceLoader.reportResult((TemplateResourceRequest) callback.owner, (Uri) callback.input, false, System.currentTimeMillis() - ((TemplateResourceRequest) callback.owner).timestamp);
        ((Function1) callback.next).invoke(throwable);
        return Unit.INSTANCE;
    }

    /**
     * Uses the keys of the first ExtraDataField among the typed field's keys, for example [A,
     * Extra(x, y), Extra(z)] yields [x, y]. Other extra fields are ignored.
     */
    public static final Object logWithKeys(CreationCallback callback, Object builder) {
        AdEventBuilder logger = (BaseAdEventLogger) callback.owner;
        AdEventKey[] keys = ((TypedField) callback.input).getKeys();
        Collection extraFields = new ArrayList<>();
        for (AdEventKey key : keys) {
            if (key instanceof ExtraDataField) {
                extraFields.add(key);
            }
        }

        ExtraDataField extraField = (ExtraDataField) ListUtils.firstOrNull((List) extraFields);
        AdEventKey[] extraKeys;
        // No extra field, or one whose keys are null, falls back to an empty array, so
        // buildParamMap never receives null.
        if (extraField == null || (extraKeys = extraField.keys) == null) {
            extraKeys = new AdEventKey[0];
        }

        return logger.buildParamMap(extraKeys, (AdEventBuilder) callback.next);
    }

    /**
     * Opens the page named by the context's mode. A null count uses startPageForResult, while a
     * set count uses startForResult with the tag and count. Both paths pass next and a second
     * handler built on this callback (kind 98 or 99).
     */
    public static final Object runCreationAction(CreationCallback callback, Object navigator) {
        PageNavigator pageNavigator = (PageNavigator) navigator;
        if (((CreationContext) callback.input).count == null) {
            pageNavigator.startPageForResult(((CreationContext) callback.input).mode.name(), (Function1) callback.next, (Function1) new ExposeCallbackHandler(callback, 98));
        } else {
            pageNavigator.startForResult(((CreationContext) callback.input).mode.name(), ((CreationContext) callback.input).tag, ((CreationContext) callback.input).count.intValue(), (Function1) callback.next, (Function1) new ExposeCallbackHandler(callback, 99));
        }

        return Unit.INSTANCE;
    }

    /**
     * Adds a plain option bound to ActionBindingHandler kind 224, then a highlighted one bound to
     * kind 225.
     */
    public static final Object showPermissionDialog(CreationCallback callback, Object section) {
        ((ButtonRowSection) section).addOption(com.zhiliaoapp.musically.tg.R.string.da3, (Function1) new ActionBindingHandler(callback, 224));
        ((ButtonRowSection) section).addHighlightedOption(com.zhiliaoapp.musically.tg.R.string.cln, (Function1) new ActionBindingHandler(callback, 225));
        return Unit.INSTANCE;
    }

    /**
     * Fills record info and camera status like logRecordEvent, plus group params when the
     * recommend experiment is on. It also adds how long the duet took to start.
     */
    public static final Object logDuetStart(CreationCallback callback, Object p) {
        EventParams params = (EventParams) p;
        RecordContextFiller.putRecordInfo(params, ((CreativeViewModel) callback.owner).recordContext);
        CameraEventReporter.reportCameraStatus(params, (CreativeViewModel) callback.owner, (CameraManager) callback.input, (AutoTipViewModel) callback.next);
        if (RecommendMobExpConfig.isRecommendMobExpEnabled()) {
            CommonParamsFiller.addFromGroupParams(params);
        }

        CreativeInfo creativeInfo = ((CreativeViewModel) callback.owner).recordContext.creativeInfo;
        ExternalContext externalContext = ((CreativeViewModel) callback.owner).recordContext.externalContext;
        DuetContext duetContext;
        AVDuetItem duetItem;
        Long startClickTime;
        // A null anywhere in the external context, duet context or duet item leaves startClickTime
        // null, and then no duration is logged.
        if (externalContext != null && (duetContext = externalContext.duet) != null
                && (duetItem = duetContext.duetItem) != null) {
            startClickTime = duetItem.startClickTime;
        } else {
            startClickTime = null;
        }

        // The duration is skipped for drafts. For example, a click at 10000 and now at 10750 give
        // start_duet_duration 750.
        if (!creativeInfo.isFromDraft && startClickTime != null) {
            params.put("start_duet_duration", System.currentTimeMillis() - startClickTime.longValue());
        }

        return Unit.INSTANCE;
    }

    /**
     * Shares its first two steps with logDuetStart but adds no experiment or duet fields.
     */
    public static final Object logRecordEvent(CreationCallback callback, Object p) {
        EventParams params = (EventParams) p;
        RecordContextFiller.putRecordInfo(params, ((CreativeViewModel) callback.owner).recordContext);
        CameraEventReporter.reportCameraStatus(params, (CreativeViewModel) callback.owner, (CameraManager) callback.input, (AutoTipViewModel) callback.next);
        return Unit.INSTANCE;
    }

    /**
     * Merges only when input's ref already holds a result, with the new result as the first
     * argument. Otherwise the new result is stored in next's ref.
     */
    public static final Object onSocialLoaded(CreationCallback callback, Object p) {
        FacebookUploadResult newPager = (FacebookUploadResult) p;
        FacebookUploadResult previous = (FacebookUploadResult) ((ObjectRef4) callback.input).element;
        if (previous != null) {
            ((FacebookFriendsLoader) callback.owner).mergeResults(newPager, previous);
        } else {
            ((ObjectRef4) callback.next).element = newPager;
        }

        return Unit.INSTANCE;
    }

    /**
     * Same flow as onSocialLoaded with the merge arguments reversed, so the stored earlier result
     * comes first and the new one second.
     */
    public static final Object onContactLoaded(CreationCallback callback, Object p) {
        FacebookUploadResult newPager = (FacebookUploadResult) p;
        FacebookUploadResult previous = (FacebookUploadResult) ((ObjectRef4) callback.input).element;
        if (previous != null) {
            ((FacebookFriendsLoader) callback.owner).mergeResults(previous, newPager);
        } else {
            ((ObjectRef4) callback.next).element = newPager;
        }

        return Unit.INSTANCE;
    }

    public static final Object reportGeckoError(CreationCallback callback, Object error) {
        Throwable throwable = (Throwable) error;
        CharSequence message;
        String errorMessage;
        // Only a non-null throwable with an empty message gets the fixed text. A null throwable or
        // a null message yields "[Gecko] null", because StringBuilder appends null as that word.
        if (throwable != null && (message = throwable.getMessage()) != null && message.length() == 0) {
            errorMessage = "[Gecko] Gecko download error";
        } else {
            errorMessage = new StringBuilder("[Gecko] ").append(throwable != null ? throwable.getMessage() : null).toString();
        }

        // Fails the request with the message and stopwatch, then runs a GeckoErrorTask of kind 21
        // with the same message on the IO executor.
        GeckoResourceLoader.failWith((TemplateResourceRequest) callback.input, errorMessage, (StopWatch) callback.next);
        TaskExecutor.submit(new GeckoErrorTask(callback, errorMessage, 21), TaskExecutor.ioExecutor, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                return bindDialogOptions(this, p);
            case 1:
                return onCommentLoaded(this, p);
            case 2:
                return logWithKeys(this, p);
            case 3:
                return runCreationAction(this, p);
            case 4:
                return showPermissionDialog(this, p);
            case 5:
                return logDuetStart(this, p);
            case 6:
                return logRecordEvent(this, p);
            case 7:
                return onSocialLoaded(this, p);
            case 8:
                return onContactLoaded(this, p);
            case 9:
                return reportGeckoError(this, p);
            case 10:
                return onDownloadSuccess(this, p);
            case 11:
                return onDownloadFailure(this, p);
            default:
                return null;
        }
    }
}
