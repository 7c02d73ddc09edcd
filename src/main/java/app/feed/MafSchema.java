/*
 * Creates the five tables the local recommendation store uses, each only if it does not already
 * exist, so calling this again is harmless.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class MafSchema {

	/**
	 * 创建 MAF 相关表
	 */
	public static void createTables(SQLiteDatabase db) {
		// id is SQLite's row id alias; MafOrderDao sorts by it to keep the uid order.
		db.execSQL("CREATE TABLE IF NOT EXISTS maf_order (" +
				   "id INTEGER PRIMARY KEY," +
				   "uid TEXT" +
				   ");");
		db.execSQL("CREATE TABLE IF NOT EXISTS maf_user (" +
				   "uid TEXT PRIMARY KEY," +
				   "sec_uid TEXT," +
				   "nickname TEXT," +
				   "username TEXT," +
				   "avatar_300x300 TEXT," +
				   "avatar_thumb TEXT," +
				   "follow_status INTEGER," +
				   "follower_status INTEGER," +
				   "request_id TEXT" +
				   ");");
		db.execSQL("CREATE TABLE IF NOT EXISTS snap_shot (" +
				   "uid TEXT PRIMARY KEY," +
				   "update_time DATE," +
				   "impr_times INTEGER," +
				   "friend_count INTEGER," +
				   "rec_type TEXT" +
				   ");");
		// Mutual users are not columns here; they live in maf_mutual_user and link back through
		// rec_user_id.
		db.execSQL("CREATE TABLE IF NOT EXISTS maf_reason (" +
				   "uid TEXT PRIMARY KEY," +
				   "rec_type TEXT," +
				   "relation_type TEXT," +
				   "recommend_reason TEXT," +
				   "mutual_type INTEGER," +
				   "mutual_total INTEGER," +
				   "external_reason TEXT," +
				   "hashed_phone_number TEXT," +
				   "external_username TEXT"+
				   ");");
		db.execSQL("CREATE TABLE IF NOT EXISTS maf_mutual_user (" +
				   "id INTEGER PRIMARY KEY," +
				   "rec_user_id TEXT," +
				   "nickname TEXT," +
				   "avatar_thumb TEXT" +
				   ");");
	}
}
