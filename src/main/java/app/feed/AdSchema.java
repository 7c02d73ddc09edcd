package app.feed;

public interface AdSchema {
	/**
	 * Built once at class load from AppContext2.status.
	 */
	String schema = "snssdk" + AppContext2.status + "://adx";
}
