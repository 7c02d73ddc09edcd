/*
 * Bundles four unrelated one-argument actions into one function object. The kind is fixed at
 * construction and picks the branch, while the mutable owner and key fields carry what that branch
 * needs. Kind 0 starts the avatar flow on an activity, and kind 1 finishes an avatar load and
 * prunes older files. Kinds 2 and 3 delete or update rows of auto_retry_follow.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import Y.ACallableS0S3000000_1
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.io.File

/** Single-argument lambda dispatched by kind over a captured owner and key. */
class KeyedTask(@JvmField var owner: Any?, @JvmField var key: String?, @JvmField val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Kinds outside 0..3 return null. Every branch casts its argument, so passing the wrong type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> invoke0(p1)
        1 -> invoke1(p1)
        2 -> invoke2(p1)
        3 -> invoke3(p1)
        else -> null
    }

    fun invoke0(p1: Any?): Any? = run {
        val ut = p1 as FragmentActivity
        AvatarHelper.startAvatarFlow(key!!, ut, owner as ValueResultCallback<AvatarActionResult>?)
        Unit
    }

    // kind=1: removes older avatar files of the same user beside the new one
    fun invoke1(p1: Any?): Any? = run {
        val it = p1 as File?
        AvatarHelper.loadingStates.remove(key)
        if (it != null) {
            val obj = (owner as ACallableS0S3000000_1).first
            try {
                val dir = it.parentFile
                dir?.mkdirs()
                val targetPath = it.absolutePath
                if (dir != null) {
                    val files = dir.listFiles()
                    if (files != null) {
                        for (f in files) {
                            // With obj 42 the prefix is avatar_42_, so avatar_42_old.png is
                            // deleted while avatar_420_x.png and the new file itself are kept.
                            if (f.name.startsWith("avatar_" + obj + "_") && f.absolutePath != targetPath) {
                                f.delete()
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                KotlinResultErrorReporter.report(t)
            }
            it.absolutePath
            it.length()
        }
        Unit
    }

    fun invoke2(p1: Any?): Any? = run {
        val db = p1 as SQLiteDatabase
        // Key must be a parenthesized placeholder list sized to the owner list, such as (?,?) for
        // two uids.
        db.delete("auto_retry_follow", "uid in " + key + " ", (owner as List<String>).toTypedArray())
        Unit
    }

    fun invoke3(p1: Any?): Any? = run { (p1 as SQLiteDatabase).update("auto_retry_follow", owner as ContentValues, "uid = ?", arrayOf(key)); Unit }
}
