package app.feed

import android.database.sqlite.SQLiteDatabase

/**
 * One-argument lambdas that capture a value, chosen by [index]:
 * - 19: deletes the captured uids from the local friend tables (maf_order, snap_shot, maf_user, maf_reason,
 *   and maf_mutual_user by rec_user_id).
 * - 20: queries the stored reasons of the captured uids (an empty list skips the query); 21: queries their stored users.
 * - 22: replaces the stored following order with the captured uid list.
 * - 24: stores the captured snapshots.
 * - 45: hands the permission result to the captured callback; 46: stores it in the captured ref.
 * The database bodies take the SQLiteDatabase as argument and return the query result.
 * Any other index (2, 3, 5, 6, 11, 13, 14, 17, 18, 26 to 29, 31, 32, 51) has no known body: it does nothing.
 */
class LambdaDispatcher<P, R>(
    @JvmField val captured: Any?,
    @JvmField val second: Any?,
    @JvmField val index: Int,
) : Function1<P, R> {

    constructor(captured: Any?, index: Int) : this(captured, null, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: P): R = when (index) {
        19 -> deleteUids(p1 as SQLiteDatabase, captured as List<String>)
        20 -> if ((captured as List<String>).isEmpty()) emptyList<Any?>() else MafReasonDao.queryReasons(p1 as SQLiteDatabase, uidIn(captured), captured.toTypedArray())
        21 -> MafUserDao.queryUsers(p1 as SQLiteDatabase, uidIn(captured as List<String>), (captured as List<String>).toTypedArray())
        22 -> {
            val db = p1 as SQLiteDatabase
            MafOrderDao.clearOrder(db)
            MafOrderDao.saveOrder(db, captured as List<String>)
        }
        24 -> SnapShotDao.saveSnapShots(p1 as SQLiteDatabase, captured as List<MafSnapshot>)
        45 -> (captured as Function1<Any?, Unit>).invoke(p1)
        46 -> (captured as ObjectRef<Any?>).element = p1
        else -> Unit
    } as R

    private fun uidIn(uids: List<String>, column: String = "uid") = "$column IN (" + uids.joinToString(",") { "?" } + ")"

    private fun deleteUids(db: SQLiteDatabase, uids: List<String>) {
        val where = uidIn(uids)
        val args = uids.toTypedArray()
        for (table in arrayOf("maf_order", "snap_shot", "maf_user", "maf_reason")) {
            db.delete(table, where, args)
        }
        db.delete("maf_mutual_user", uidIn(uids, "rec_user_id"), args)
    }
}
