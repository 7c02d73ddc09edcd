/*
 * Returns the first title extra whose hashtagName equals name and whose type equals nameStart.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct

object TitleExtraFinder {

    @JvmStatic
    fun findTitleExtra(title: List<TitleExtraStruct>, nameStart: Int, name: String?): TitleExtraStruct? {
        return title.find { name == it.hashtagName && nameStart == it.type }
    }
}
