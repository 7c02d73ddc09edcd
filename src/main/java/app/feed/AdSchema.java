package app.feed;

public interface AdSchema {
	/**
	 * Built once at class load from PlayerKitAppContext.status.
	 */
	String schema = "snssdk" + PlayerKitAppContext.status + "://adx";
}
