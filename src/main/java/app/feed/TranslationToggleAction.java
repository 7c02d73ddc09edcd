/*
 * Handles the result of a see-translation action for one video description, identified by groupId.
 * On success it applies the cached entry, or on a cache miss queues a TranslationCallable on the
 * translation host's handler. On failure it resets the cached status and redraws the ellipsized
 * description with the video's text extras. Both paths then log click_see_translation with the
 * same parameters, differing only in button_name.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.ArrayList;

/**
 * 视频翻译"显示翻译/原文"按钮的回调。
 *
 * <p>保存当前语言、目标语言等参数：
 * <ul>
 *   <li>查询翻译缓存——命中则直接切换文案，未命中则提交翻译任务</li>
 *   <li>上报 {@code click_see_translation} 埋点事件</li>
 * </ul>
 */
public final class TranslationToggleAction implements TranslationResultCallback {
    public DescPresenter owner;
    public String groupId;
    public String fromLang;
    public String currentLang;
    public String targetLang;
    public Aweme aweme;

    @Override
    public final void onSuccess() {
        TranslationEntry entry = TranslationCache.getInstance().getEntry(this.groupId);
        // On a cache hit, status 2 is set on both the view and the cache entry, and the entry's
        // original text and extras are applied in mode 0.
        if (entry != null) {
            this.owner.translationView.setStatus(2);
            entry.translationStatus = 2;
            DescPresenter presenter = this.owner;
            presenter.applyTranslation(presenter.descView, entry.originalText, entry.textExtras, 0);
        } else {
            DescTranslationHelper helper = this.owner.translationHelper;
            DescTranslationHost translationHost = helper.host;
            // A miss submits the translation with the source, current and target languages, keyed
            // by groupId.
            HandlerCallableDispatcher.getInstance().execute(translationHost.handler, new TranslationCallable(this.fromLang, this.currentLang, this.targetLang, this.groupId), 0);
        }

        AbsFeedFragment fragment = FeedPageHolder.getCurrentFeed();
        String enterFrom;
        // With no current feed fragment, enter_from is an empty string.
        if (fragment != null) {
            enterFrom = fragment.getSource();
        } else {
            enterFrom = "";
        }

        EventParams params = new EventParams();
        params.put("target_lang", this.targetLang);
        params.put("current_lang", this.currentLang);
        // Integer division truncates, for example 15500 gives 15.
        params.put("vDuration", this.aweme.video.videoLength / 1000);
        params.put("enter_from", enterFrom);
        params.put("group_id", this.groupId);
        params.put("button_name", "See translation");
        AppLogEventTracker.logMap("click_see_translation", params.map);
    }

    @Override
    public final void onFailure() {
        TranslationEntry entry = TranslationCache.getInstance().getEntry(this.groupId);
        // A cached entry has its status reset to 0; without one, only the view is updated.
        if (entry != null) {
            entry.translationStatus = 0;
        }

        String desc = this.owner.descView.getEllipsizeDesc().toString();
        // The extras are copied into a new list before being applied, and a null textExtra gives
        // an empty list.
        ArrayList<TextExtraStruct> extras = new ArrayList<>();
        if (this.aweme.textExtra != null) {
            extras.addAll(this.aweme.textExtra);
        }

        DescPresenter presenter = this.owner;
        presenter.applyTranslation(presenter.descView, desc, extras, 2);
        AbsFeedFragment fragment = FeedPageHolder.getCurrentFeed();
        String enterFrom;
        if (fragment != null) {
            enterFrom = fragment.getSource();
        } else {
            enterFrom = "";
        }

        EventParams params = new EventParams();
        params.put("target_lang", this.targetLang);
        params.put("current_lang", this.currentLang);
        params.put("vDuration", this.aweme.video.videoLength / 1000);
        params.put("enter_from", enterFrom);
        params.put("group_id", this.groupId);
        params.put("button_name", "See original");
        AppLogEventTracker.logMap("click_see_translation", params.map);
    }

    public TranslationToggleAction(DescPresenter owner, String groupId, String fromLang, String currentLang, String targetLang, Aweme aweme) {
        this.owner = owner;
        this.groupId = groupId;
        this.fromLang = fromLang;
        this.currentLang = currentLang;
        this.targetLang = targetLang;
        this.aweme = aweme;
    }

}
