package app.feed

import com.google.gson.annotations.SerializedName

/**
 * 弹窗屏蔽词
 */

data class PopupBlockList(
    @SerializedName("dimensional")
    val dimensional: Int = 0,
    @SerializedName("keyword_list")
    val keywordList: Array<String>? = null
)
