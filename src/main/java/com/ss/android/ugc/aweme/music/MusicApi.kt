package com.ss.android.ugc.aweme.music

import app.feed.PlayerKitAppContext
import app.feed.GetRequest
import app.feed.MusicWrapper
import app.feed.Query
import app.feed.TaskExecutor
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory

class MusicApi {

    interface RealApi {
        @GetRequest("/aweme/v1/music/detail/")
        fun queryMusic(@Query("music_id") musicId: String?, @Query("click_reason") clickReason: Int): TaskExecutor<MusicWrapper>

        @GetRequest("/tiktok/v1/capcut/template/")
        fun queryMusicByCCTemplateId(@Query("template_id") templateId: String): TaskExecutor<MusicWrapper>
    }

    companion object {
        /**
         * Read once when the companion object initializes, so a later change to the host reaches
         * neither BASE_URL nor api.
         */
        @JvmField
        val BASE_URL = PlayerKitAppContext.extraInfo.host

        @JvmField
        val api: RealApi = RetrofitFactory.getInstance().createBuilder(BASE_URL)
            .create(RealApi::class.java)

        /**
         * A null musicId is passed through as null, and only a non-null id is trimmed.
         */
        @JvmStatic
        fun queryMusic2(musicId: String?, clickReason: Int): TaskExecutor<MusicWrapper> {
            // Strips leading and trailing characters up to and including the space character
            return api.queryMusic(musicId?.trim { it <= ' ' }, clickReason)
        }
    }
}
