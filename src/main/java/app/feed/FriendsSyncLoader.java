/*
 * Fetches relations from one RelationSyncTask built with the given social source and passes the
 * outcome to an UploadResultFunction that wraps this loader.
 */
package app.feed;

public final class FriendsSyncLoader extends FacebookUploadTask {

	public final RelationSyncTask dataSource;

	public FriendsSyncLoader(DefaultContactSyncRequest config, BaseRecommendSource socialSource, PopupCallback callback) {
		super(config, callback);
		dataSource = new RelationSyncTask(config, socialSource);
	}

	@Override
	public final void invoke() {
		dataSource.fetchRelation(
			new UploadResultFunction(this)
		);
	}
}
