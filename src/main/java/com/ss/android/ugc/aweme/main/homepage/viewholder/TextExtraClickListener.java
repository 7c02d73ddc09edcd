/*
 * Handles taps on highlighted spans in a video description and sends each kind of span to its
 * destination, with analytics along the way. All shared state comes from the VideoDescViewHolder:
 * the current aweme, the screen parameters such as enter_from, and its components. onClick tests
 * the span in a fixed order: hashtag, custom title, marketplace, the reply, stitch and duet spans
 * matched by isMentionExtra, and finally a plain user mention. Most branches build a URL with
 * LynxUrlResolver and ShareUrlBuilder, open it through SchemeRouter, and then record the tap with
 * AdTextAreaEventLogger.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.AdTextAreaEventLogger;
import app.feed.AutoScrollManager;
import app.feed.FeedAwemeProvider;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.FeedActionHost;
import app.feed.FeedListView;
import app.feed.FeedSearchLauncher;
import app.feed.HashtagSearchSwitch;
import app.feed.ImprIdJson;
import app.feed.LynxUrlResolver;
import app.feed.MarketplaceTextHelper;
import app.feed.OfflineModeGate;
import app.feed.OnTextExtraClickListener;
import app.feed.PersonalDetailClickHandler;
import app.feed.SchemeRouter;
import app.feed.SearchParams;
import app.feed.ShareUrlBuilder;
import app.feed.TextExtraSubmitter;
import app.feed.SceneTextProvider;
import app.feed.ToastBuilder;
import app.feed.UrlKey;
import app.feed.UrlParamUtils;
import app.feed.VideoDescViewHolder;
import common.VideoReplyJumpSetting;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoReplyStruct;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class TextExtraClickListener implements OnTextExtraClickListener {

    public final VideoDescViewHolder holder;

    public TextExtraClickListener(VideoDescViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view, TextExtraStruct extraStruct) {
        VideoDescViewHolder holder = this.holder;
        // Spans that are null or not clickable are ignored. When the offline gate says to enter
        // offline mode, the tap is also dropped, so nothing is opened or logged.
        if (extraStruct != null && extraStruct.isClickable && !OfflineModeGate.shouldEnterOffline(holder.statusHolder)) {
            if (extraStruct != null) {
                // type 1 is a hashtag, 1791 a custom title
                if (extraStruct.type != 1) {
                    if (extraStruct.type == 1791) {
                        // The custom title path hands over the tapped video together with the
                        // provider's current and next videos, each under a fixed key. It does not
                        // call AdTextAreaEventLogger.
                        String text = holder.getComponent(SceneTextProvider.class).getText(holder.aweme.aid);
                        // A null scene text becomes "", so the handler never receives a null
                        // impression id.
                        String imprId = text != null ? text : "";
                        Aweme adapterAweme = holder.getComponent(FeedAwemeProvider.class).getCurrentAweme();
                        Aweme holderAweme = holder.getComponent(FeedAwemeProvider.class).getNextAweme();
                        Aweme currentAweme = holder.aweme;
                        Map<String, Aweme> map = new HashMap<>();
                        map.put("user_clicked_aweme", currentAweme);
                        map.put("adapter_aweme", adapterAweme);
                        map.put("holder_aweme", holderAweme);
                        PersonalDetailClickHandler.handleClick(holder.host, holder.aweme, "video_desc_custom_title", imprId, map,
                                holder.getComponent(FeedListView.class), holder.statusHolder.get("enter_from"));
                    } else if (MarketplaceTextHelper.isMarketplaceExtra(extraStruct)) {
                        String mallUrl = LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.MARKETPLACE);
                        // The click time is stamped into the URL before the marketplace parameters
                        // are added. The group id falls back to "" when the holder has no aweme.
                        String marketUrl = UrlParamUtils.appendClickStartTime(mallUrl, System.currentTimeMillis());
                        marketUrl = ShareUrlBuilder.buildMarketplaceUrl(marketUrl, holder.aweme != null ? holder.aweme.aid : "", holder.getParam("enter_from"));
                        SchemeRouter.INSTANCE.open(marketUrl);

                        if (holder.aweme != null) {
                            FeedActionHost actionHost = holder.getComponent(FeedActionHost.class);
                            // is_pause is false when the holder has no FeedActionHost.
                            boolean isPause = actionHost != null && actionHost.isPaused();

                            HashMap<String, String> params = new HashMap<>();
                            params.put("enter_from", holder.getParam("enter_from"));
                            params.put("group_id", holder.aweme.aid);
                            params.put("author_id", holder.aweme.getAuthorUid());
                            params.put("is_pause", String.valueOf(isPause));
                            // This event is logged only when an aweme is present, but the span
                            // click below is logged in every case.
                            AppLogEventTracker.logMap("marketplace_anchor_click", params);
                        }
                        AdTextAreaEventLogger.logAdSpanClick(holder.aweme, "marketplace", VideoDescViewHolder.isExpanded(holder));
                    } else if (VideoDescViewHolder.isMentionExtra(holder, MarketplaceTextHelper.INSTANCE.withMarketplaceText(holder.aweme.desc, holder.aweme).toString(), extraStruct)) {
                        // a failing check counts as disabled
                        boolean jumpEnabled;
                        // This branch handles spans that isMentionExtra matches against the
                        // description as rendered with its marketplace text.
                        try {
                            jumpEnabled = VideoReplyJumpSetting.INSTANCE.isEnabled();
                        } catch (Exception e) {
                            jumpEnabled = false;
                        }
                        if (!jumpEnabled) {
                            // When the jump setting is off, only the toast appears: nothing is
                            // opened and no span click is logged.
                            ToastBuilder.create(holder.context, R.string.dph).show();
                        } else if (2 == extraStruct.subType) {
                            VideoReplyStruct replyStruct = holder.aweme.videoReplyStruct;
                            // With no reply struct nothing opens, but the tap is still logged as
                            // "comment".
                            if (replyStruct != null) {
                                JSONObject reply = new JSONObject();
                                try {
                                    reply.put("cid", replyStruct.commentId);
                                    reply.put("alias_cid", replyStruct.aliasCommentId);
                                } catch (Exception e) {
                                }
                                // For example, awemeId 42 gives
                                // //detail?id=42&type=click_comment_chain, followed by an encoded
                                // extra parameter holding the cid and alias_cid JSON.
                                Uri.Builder builder = Uri.parse("//detail").buildUpon();
                                builder.appendQueryParameter("id", Long.toString(replyStruct.awemeId));
                                builder.appendQueryParameter("type", "click_comment_chain");
                                builder.appendQueryParameter("extra", reply.toString());
                                String detailUrl = builder.toString();
                                SchemeRouter.INSTANCE.open(detailUrl);
                                EventParams event = new EventParams();
                                event.put("enter_from", holder.getParam("enter_from"));
                                event.put("group_id", holder.aweme.aid);
                                event.put("to_group_id", replyStruct.awemeId);
                                event.put("reply_comment_id", replyStruct.commentId);
                                event.put("author_id", holder.aweme.getAuthorUid());
                                Map<String, String> params = event.params;
                                // The event is logged after the route is opened, using the params
                                // map gathered in EventParams.
                                AppLogEventTracker.logMap("click_comment_chain", params);
                                Set<Map.Entry<String, String>> entrySet = params.entrySet();
                                for (Map.Entry<String, String> entry : entrySet) {
                                    String key = entry.getKey();
                                    String value = entry.getValue();
                                }
                            }
                            AdTextAreaEventLogger.logAdSpanClick(holder.aweme, "comment", VideoDescViewHolder.isExpanded(holder));
                        } else if (4 == extraStruct.subType) {
                            AdTextAreaEventLogger.logAdSpanClick(holder.aweme, "stitch", VideoDescViewHolder.isExpanded(holder));
                        } else {
                            // A duet uses the span's own awemeId, not the reply struct, so it
                            // works even when videoReplyStruct is null.
                            Uri.Builder builder = Uri.parse("//detail").buildUpon();
                            builder.appendQueryParameter("id", extraStruct.awemeId);
                            builder.appendQueryParameter("type", "duet");
                            SchemeRouter.INSTANCE.open(builder.toString());
                            AdTextAreaEventLogger.logAdSpanClick(holder.aweme, "duet", VideoDescViewHolder.isExpanded(holder));
                        }
                    } else {
                        // TextUtils.equals also counts two nulls as equal. A mention of the
                        // video's own author shows that author's videos in the feed list under
                        // "video_desc", and does nothing if there is no FeedListView.
                        if (TextUtils.equals(extraStruct.userId, holder.aweme.getAuthorUid())) {
                            FeedListView feedListView = holder.getComponent(FeedListView.class);
                            if (feedListView != null) {
                                Aweme adapterAweme = holder.getComponent(FeedAwemeProvider.class).getCurrentAweme();
                                Aweme holderAweme = holder.getComponent(FeedAwemeProvider.class).getNextAweme();
                                Aweme currentAweme = holder.aweme;
                                Map<String, Aweme> map = new HashMap<>();
                                map.put("user_clicked_aweme", currentAweme);
                                map.put("adapter_aweme", adapterAweme);
                                map.put("holder_aweme", holderAweme);
                                feedListView.showAwemes(map, "video_desc");
                            }
                        } else {
                            String url = extraStruct.userId;
                            // A null or empty userId skips navigation, but the "at" span click
                            // below is still logged.
                            if (!TextUtils.isEmpty(url)) {
                                String profileURL = LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.PROFILE);
                                String jumpUrl = ShareUrlBuilder.buildProfileUrl(profileURL, url, "mention", "", "", null);
                                SchemeRouter.INSTANCE.open(jumpUrl);
                            }
                        }
                        AdTextAreaEventLogger.logAdSpanClick(holder.aweme, "at", VideoDescViewHolder.isExpanded(holder));
                    }
                } else {
                    // Commerce hashtags get "0" and others get "1". The same value goes into the
                    // challenge URL and into the enter_tag_detail event.
                    String isSearchTagScene = extraStruct.isCommerce ? "0" : "1";
                    String aggregationUrl = LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.AGGREGATION_CHALLENGE);
                    // The challenge URL is built even on the search path, because it becomes the
                    // search's backUpUrl.
                    String challengeUrl = UrlParamUtils.appendClickStartTime(aggregationUrl, System.currentTimeMillis());
                    challengeUrl = ShareUrlBuilder.buildChallengeUrl(challengeUrl, extraStruct.cid, holder.aweme != null ? holder.aweme.aid : "", holder.getParam("enter_from"), "", false, isSearchTagScene);
                    String imprId = "";
                    boolean isPause = false;
                    if (holder.aweme != null) {
                        SceneTextProvider textProvider = holder.getComponent(SceneTextProvider.class);
                        if (textProvider != null) {
                            // imprId stays "" when there is no aweme or no SceneTextProvider. It
                            // is reused for the search params, the log fields and the submission.
                            imprId = textProvider.getText(holder.aweme.aid);
                        }

                        FeedActionHost actionHost = holder.getComponent(FeedActionHost.class);
                        if (actionHost != null) {
                            isPause = actionHost.isPaused();
                        }
                    }

                    // Non-commerce hashtags go to search only while HashtagSearchSwitch is on.
                    // Commerce hashtags, or any hashtag with the switch off, take the tag detail
                    // path instead.
                    if (!extraStruct.isCommerce && HashtagSearchSwitch.isEnabled()) {
                        boolean isValid = !(extraStruct.cid == null || extraStruct.hashTagName == null);
                        // If the cid or the hashtag name is missing, no search is launched, but
                        // the submission and the hashtag log below still run.
                        if (isValid) {
                            // The current time in milliseconds, as a string, serves as the
                            // search's id.
                            long uuid = System.currentTimeMillis();
                            SearchParams param = new SearchParams(String.valueOf(uuid), null, null, null, null, null, null, null, null, 0x01fffe);
                            param.enterFrom = holder.getParam("enter_from");
                            param.destination = "searchResult";
                            param.imprId = imprId;
                            if (holder.aweme != null) {
                                param.groupId = holder.aweme.aid;
                            }
                            param.firstKeyword = extraStruct.hashTagName;
                            param.enterMethod = "video_title_challenge";
                            param.tagId = extraStruct.cid;
                            param.backUpUrl = challengeUrl;
                            FeedSearchLauncher.launchSearch(holder.context, param);
                        }
                    } else {
                        // The enter_tag_detail event is sent only when an aweme is present.
                        // play_mode is added only when enter_from is "homepage_hot".
                        if (holder.aweme != null) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("enter_from", holder.getParam("enter_from"));
                            if ("homepage_hot".equals(holder.getParam("enter_from"))) {
                                params.put("play_mode", AutoScrollManager.currentModeName());
                            }
                            params.put("group_id", holder.aweme.aid);
                            params.put("author_id", holder.aweme.getAuthorUid());
                            params.put("tag_id", extraStruct.cid);
                            params.put("log_pb", ImprIdJson.buildImprIdJson(imprId));
                            params.put("impr_id", imprId);
                            params.put("request_id", imprId);
                            params.put("is_pause", String.valueOf(isPause));
                            // action_type is "expansion" when the expand button's text equals the
                            // d80 string resource, and "hidden" otherwise.
                            params.put("action_type", holder.expandButton.getText().equals(holder.context.getString(R.string.d80)) ? "expansion" : "hidden");
                            params.put("search_id", holder.getParam("search_id"));
                            params.put("search_keyword", holder.getParam("search_keyword"));
                            params.put("last_feed_group_id", holder.getParam("last_feed_group_id"));
                            params.put("is_search_tag_scene", isSearchTagScene);
                            params.put("is_from_video", "1");
                            AppLogEventTracker.logMap("enter_tag_detail", params);
                        }
                        // The challenge page opens only for a non-empty cid, even though the event
                        // above has already been logged.
                        if (!TextUtils.isEmpty(extraStruct.cid)) {
                            SchemeRouter.INSTANCE.open(challengeUrl);
                        }
                    }
                    // Runs on every hashtag path, whether a search was launched, a page was
                    // opened, or nothing was opened.
                    TextExtraSubmitter.submit(holder.aweme, holder.getParam("enter_from"), imprId, extraStruct);
                    AdTextAreaEventLogger.logAdHashtagClick(holder.aweme, VideoDescViewHolder.isExpanded(holder));
                }
            }
        }
    }
}
