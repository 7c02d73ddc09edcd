/*
 * Fills a DownloadRequestBuilder for one download. The URL comes from accessKey, and the file goes
 * into the context's cache directory under a random UUID name ending in .temp. Completion is
 * routed to a DownloadResultDispatcher that wraps this object.
 */
package app.feed;

import android.content.Context;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadConfigInitializer extends LambdaBase implements Function1 {
	public final TemplateResourceLoader config;
	public final String accessKey;
	public final long timeoutMs;
	public final String taskId;

	public DownloadConfigInitializer(TemplateResourceLoader config, String accessKey, long timeoutMs, String taskId) {
		super(1);
		this.config = config;
		this.accessKey = accessKey;
		this.timeoutMs = timeoutMs;
		this.taskId = taskId;
	}

	@Override
	public Object invoke(Object builderArg) {
		DownloadRequestBuilder builder = (DownloadRequestBuilder) builderArg;
		
		builder.url = accessKey;
		
		Context context = config.context;
		// The cache directory is kept in CacheDirHolder and is read from the context only when it
		// is unset or not marked initialized.
		if (CacheDirHolder.cacheDir == null || !CacheDirHolder.initialized) {
			CacheDirHolder.cacheDir = context.getCacheDir();
		}

		builder.savePath = CacheDirHolder.cacheDir.getAbsolutePath();
		builder.fileName = UUID.randomUUID().toString() + ".temp";
		builder.listener = new DownloadResultDispatcher(this);
		
		return Unit.INSTANCE;
	}
}
