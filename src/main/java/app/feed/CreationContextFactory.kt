/*
 * Extension helpers that turn one creation step's state into context objects for another step.
 * They rebuild an EditContext from a PublishContext and merge the trim screen's filter with the
 * editor's history into a FilterContext. They also collect item and text stickers into a
 * StickerContext and prepare a TCMSchemaQuery for the branded-content page. buildStickerContext
 * blocks its thread while the text-sticker query runs.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery

object CreationContextFactory {

    /**
     * Fallback target for the schema query when no query exists and the repository has no URL.
     */
    const val brandedContentUrl =
        "aweme://webview?url=https://inapp.app.example/falcon/tcm/h5/branded_content/v3"

    /**
     * Publish fields are reused, but the mob params are rebuilt with enter_from fixed to
     * video_post_page and the current time.
     */
    fun PublishContext.toEditContext(): EditContext = EditContext(
        creativeInfo,
        AVBaseMobParams.create(
            mobParams.shootWay,
            "video_post_page",
            mobParams.shootEnterFrom,
            System.currentTimeMillis(),
            mobParams.isInMainActivity
        ),

        editPreviewInfo,

        // Only the duet is given: mask 0x8b leaves challenge, music, effect and replace music null.
        ExternalContext(null, null, null, duetContext, null, 0x8b),
        setting,
        null,
        stickerContext,
        filterContext,
        effectsContext,
        extractFrameInfo,
        titleInfo,
        cover,
        null,
        extraCreationContext,
        marketplaceContext,
        // Mask 0x1020: extraInfo and clipConfig take their defaults.
        0x1020
    )

    fun TrimViewModel.buildFilterContext(editor: EditorViewModel): FilterContext? {
        // Marking the current item with filterFrom 1 is what lets the merge below drop older items
        // from that source.
        val currentFilterItem = filterItemLiveData.value?.also {
            it.filterFrom = 1
        }
        var filterContext = editor.editContext.filterContext
        val historyFilterList = filterContext?.filterItems
        val result = when {
            // With a history, entries from source 1 are dropped and the current item is appended.
            // For example, history [A from 0, B from 1] with current C gives [A, C].
            filterContext != null && !historyFilterList.isNullOrEmpty() -> {
                val newFilterList = ArrayList<FilterItemModel>()
                filterContext.filterItems?.filter {
                    it.filterFrom != 1
                }?.let { newFilterList.addAll(it) }
                currentFilterItem?.let { newFilterList.add(it) }
                FilterContext(newFilterList)
            }
            // Without a history the result is just the current item, or null when there is none.
            currentFilterItem != null -> FilterContext(listOf(currentFilterItem))
            else -> null
        }
        filterContext = result
        // the de-duplicated list is not used
        filterContext?.filterItems?.distinctBy { it.filterId + it.filterFrom }
        return filterContext
    }

    fun ItemViewModel.buildStickerContext(editor: EditorViewModel): StickerContext {
        // Stickers with an empty path are left out.
        val stickers =
            getStickers(-1).filter { it.path.isNotEmpty() }

        val queryTextStickers = queryTextStickers(
            CreativeToolFileUtils.getStickerDir(editor.editContext.creativeInfo.creationId)
        )
        // Blocks until the query finishes. If the task is still not completed, or its result is
        // null, no text stickers are added.
        queryTextStickers.waitForCompletion()
        val textStickers = if (queryTextStickers.isCompleted) {
            queryTextStickers.result ?: emptyList()
        } else {
            emptyList()
        }

        return StickerContext(
            infoStickers = stickers.toTypedArray(),
            textStickers = textStickers.toTypedArray()
        )
    }

    fun PublishContext.buildTcmQuery(tcmPost: TcmPostRepository?): TCMSchemaQuery {
        // A schema query from the creation context is reused and changed in place; otherwise a new
        // one targets the repository URL or brandedContentUrl.
        val tcmQuery = extraCreationContext?.tcmContext?.schemaQuery ?: TCMSchemaQuery(
            tcmPost?.url ?: brandedContentUrl
        )
        tcmQuery.extraParams = tcmPost
        tcmQuery.needLogin = false
        // True only when there is music, the post is not original music, and the music is not
        // flagged as original sound; null counts as not flagged, and no music gives false.
        tcmQuery.showLoading =
            editPreviewInfo.musicSegment?.music?.let { !isOriginalMusic && it.isOriginalSound != true }
                ?: false
        tcmQuery.autoRetry = isOriginalMusic
        return tcmQuery
    }
}
