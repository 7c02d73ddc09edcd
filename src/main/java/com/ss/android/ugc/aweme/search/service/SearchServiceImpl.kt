/*
 * Serves comment-top search features. It picks the suggested search word for an aweme, hands out
 * the view holder and the span renderer, resolves search ids, and reads the group id from search
 * page urls. Hidden awemes are checked against a store kept per user, and some words are reported
 * as masked searches instead of being returned.
 */
package com.ss.android.ugc.aweme.search.service

import app.feed.AccountServiceDelegate
import app.feed.CommentSearchSpanRenderer
import app.feed.CommentTopSearchViewHolder
import app.feed.HiddenSearchStore
import app.feed.ReportDialogHost
import app.feed.SearchEventParams
import app.feed.SearchEventTracker
import app.feed.SearchSessionTracker
import app.feed.ServiceLocator
import app.feed.SpanRenderer
import app.feed.TaskExecutor
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchServiceImpl : ISearchService {

    companion object {
        @JvmStatic
        fun getInstance(): ISearchService {
            // Returns a registered service if there is one; otherwise it lazily creates a single
            // shared instance with double-checked locking.
            val service = ServiceLocator.getService(ISearchService::class.java, false)
            if (service != null) return service as ISearchService
            if (ServiceLocator.searchServiceInstance == null) {
                synchronized(ISearchService::class.java) {
                    if (ServiceLocator.searchServiceInstance == null) {
                        ServiceLocator.searchServiceInstance = SearchServiceImpl()
                    }
                }
            }
            return ServiceLocator.searchServiceInstance as SearchServiceImpl
        }
    }

    override fun getCommentTopSearchWord(aweme: Aweme, commentId: String): SearchEventParams? {
        val userId = AccountServiceDelegate.instance.getUserId() ?: ""
        // The store is kept per user and recreated when the user changes
        var store = HiddenSearchStore.instance
        if (store == null || store.userId != userId) {
            store = HiddenSearchStore(userId)
            HiddenSearchStore.instance = store
        }
        // Returns null when this aweme is in the current user's recent hidden values.
        if (store.recentHiddenValues.contains(aweme.aid)) return null
        val suggestWord = aweme.commentSuggestWordList?.suggestWords?.find {
            it?.scene == "comment_top"
        } ?: return null
        // Only the first word of the first comment_top suggestion is used.
        val wordStruct = suggestWord.words?.getOrNull(0) ?: return null
        val word = wordStruct.word
        if (word.isNullOrEmpty()) {
            return null
        }
        val params = SearchEventParams(aweme, suggestWord.hintText, word, wordStruct.wordId, commentId)
        // When this flag is "1", the word is recorded and tracked as a masked search and the
        // method returns null, so the caller shows nothing.
        if (suggestWord.qrecVirtualEnable == "1") {
            val awemeId = aweme.aid
            if (!TextUtils.isEmpty(awemeId) && !TextUtils.isEmpty(word)) {
                // The key is the user id followed by the aweme id; user "u1" and aweme "a9" give
                // "u1a9".
                val key =
                    SearchSessionTracker.getCurrentUserId() + awemeId
                SearchSessionTracker.markMaskedSearch(key)
                SearchSessionTracker.addSearchWord(
                    key,
                    "comment_related_search",
                    word
                )
                SearchSessionTracker.reportFeedQrec()
            }
            TaskExecutor.execute(
                { SearchEventTracker.trackCommentTopSearchVirtualWord(params) },
                SearchEventTracker.getExecutor(),
                null
            )
            return null
        }
        return params
    }

    override fun createCommentTopSearchViewHolder(context: Context): ReportDialogHost {
        return CommentTopSearchViewHolder(context)
    }

    override fun getSearchId(groupId: String?): String {
        return SearchSessionTracker.resolveFeedGroupId(groupId)
    }

    override fun createCommentSearchView(context: Context): SpanRenderer {
        return CommentSearchSpanRenderer(context)
    }

    override fun handleSearchUrl(url: String?) {
        // The surl parameter wins over url. If reading url or group_id throws, inputUrl falls back
        // to surl. If parsing or reading surl throws, inputUrl stays empty and no group id is set.
        var inputUrl = ""
        var groupId: String? = null
        try {
            val uri = Uri.parse(url)
            val surl = uri?.getQueryParameter("surl") ?: ""
            try {
                inputUrl = if (TextUtils.isEmpty(surl)) {
                    uri?.getQueryParameter("url") ?: ""
                } else {
                    surl
                }
                groupId = try {
                    uri?.getQueryParameter("group_id")
                } catch (t: Throwable) {
                    null
                }
            } catch (t: Throwable) {
                inputUrl = surl
            }
        } catch (throwable: Throwable) {
        }
        // The group id is kept only for urls ending in the search-home template path; any other
        // url changes nothing.
        if (inputUrl.endsWith("tiktok/lite/pages/search_home/template.js")) {
            SearchSessionTracker.setGroupId(groupId)
        }
    }
}
