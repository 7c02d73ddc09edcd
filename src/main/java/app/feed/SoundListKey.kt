/*
 * Identifies a list item by doc_id and ala_src, which Gson reads from JSON, together with its
 * position, which defaults to -1.
 */
package app.feed

import com.google.gson.annotations.SerializedName

/**
 * 列表项标识：doc_id / ala_src / sounds_list_type
 */
class SoundListKey {

    @SerializedName("doc_id")
    var docId: String? = null

    @SerializedName("ala_src")
    var alaSrc: String? = null

    @SerializedName("sounds_list_type")
    var soundsListType: Int = 0

    /** 列表中的位置，默认 -1 */
    var listIndex: Int = -1

    // soundsListType 不参与 equals / hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val o = other as SoundListKey
        return docId == o.docId &&
                alaSrc == o.alaSrc &&
                listIndex == o.listIndex
    }

    override fun hashCode(): Int {
        var r = docId?.hashCode() ?: 0
        r = 31 * r + (alaSrc?.hashCode() ?: 0)
        // listIndex is added after multiplying by 29791 (31 cubed). For example, r = 1 and
        // listIndex = 2 give 29793. Equal keys still always hash equal.
        r = 31 * 31 * 31 * r + listIndex
        return r
    }
}
