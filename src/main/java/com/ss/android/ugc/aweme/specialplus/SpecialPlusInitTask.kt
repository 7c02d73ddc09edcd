package com.ss.android.ugc.aweme.specialplus

import android.content.Context
import app.feed.LegoTask
import app.feed.TaskType

/**
 * Start-up task of the special-plus promotion; the feed submits it again while the promotion state
 * is not initialised.
 */
object SpecialPlusInitTask : LegoTask {
    val instance: SpecialPlusInitTask
        get() = this

    override fun run(context: Context?) {
        // The promotion's state and settings load themselves when first read; nothing in the
        // app shows further start-up work.
    }

    override fun type(): TaskType = TaskType.BACKGROUND
}
