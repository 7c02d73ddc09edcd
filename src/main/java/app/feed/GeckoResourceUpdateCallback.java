/*
 * Runs after a Gecko channel update with the new version number and locates that version's
 * resource file from the path in pathRef and the channel. If the file exists and its bytes can be
 * read, the bytes are stored under the URI key in geckoClient.store and the shared
 * TemplateResourceRequest is filled in as a disk resource from Gecko. A successful preload is then
 * reported and a task is queued on the callback executor. A missing or unreadable file instead
 * marks the request as failed with a message, reports a failed preload and queues a task that
 * carries that message.
 */
package app.feed;

import Y.ACallableS0S1100000_1;
import Y.ACallableS2S0200000_1;

import android.net.Uri;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GeckoResourceUpdateCallback extends LambdaBase implements Function1 {
	public final Uri uri;
	public GeckoResourceLoader geckoClient;

	public ObjectRef4 pathRef;
	public String channel;
	public final Function1 onSuccess;
	public final Function1 onFailure;
	public TemplateResourceRequest result;
	public StopWatch reporter;

	public GeckoResourceUpdateCallback(GeckoResourceLoader geckoClient, ObjectRef4 pathRef, String channel, Uri uri, TemplateResourceRequest result, StopWatch reporter, Function1 onSuccess, Function1 onFailure) {
		super(1);
		this.geckoClient = geckoClient;
		this.pathRef = pathRef;
		this.channel = channel;
		this.uri = uri;
		this.result = result;
		this.reporter = reporter;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	@Override
	public Object invoke(Object versionArg) {
		try {
			long version = ((Number) versionArg).longValue();
			
			// pathRef is read for its current String element when invoke runs, so a value set on
			// it before this point is the one used.
			String filePath = GeckoResourceLoader.buildResPath(
				(String) pathRef.element,
				version,
				channel
			);
			File targetFile = new File(filePath);
			
			// If the file exists but readFileBytes returns null, the request fails and the
			// failure callback runs.
			if (targetFile.exists()) {
				byte[] data = HybridResourceFileUtils.readFileBytes(targetFile);
				
				if (data != null) {
					this.geckoClient.store.putBytes(this.uri.toString(), data);
					TemplateResourceRequest result = this.result;
					result.resourceType = CacheType.DISK;
					result.sourceType = ResourceSource.GECKO;
					result.finished = false;
					result.filePath = targetFile.getAbsolutePath();

					JSONObject metrics = result.performanceMetrics.timing;
					if (metrics != null) {
						metrics.put("g_total", reporter.getElapsedMillis());
					}

					// fillResult receives the same request, file and stopwatch after the fields
					// above are set. finished is set to false again afterwards, so it stays false
					// whatever fillResult leaves in it.
					GeckoResourceLoader.fillResult(
						this.result,
						targetFile,
						reporter,
						false,
						ResourceSource.GECKO,
						version
					);

					result.finished = false;
					ResourceUtils.reportPreload(
						this.uri.toString(),
						(String) this.pathRef.element,
						"gecko_update",
						true,
						null,
						null
					);

					// The outcome is delivered through TaskExecutor.call on CALLBACK_EXECUTOR
					// rather than inline, with the file passed along on success.
					TaskExecutor.call(new ACallableS2S0200000_1(this, targetFile, 27), TaskExecutor.CALLBACK_EXECUTOR, null);
				} else {
					String readErrorMsg = "[Gecko] " + filePath + " file read failed";
					GeckoResourceLoader.failWith(this.result, readErrorMsg, reporter);
					ResourceUtils.reportPreload(this.uri.toString(), (String) this.pathRef.element, "gecko_update", false, null, null);
					TaskExecutor.call(new ACallableS0S1100000_1(this, readErrorMsg, 20), TaskExecutor.CALLBACK_EXECUTOR, null);
				}

			} else {
				// The message includes the full path built for this version and channel.
				String errorMsg = "[Gecko] " + filePath + " file not exists";
				GeckoResourceLoader.failWith(this.result, errorMsg, reporter);

				ResourceUtils.reportPreload(
					this.uri.toString(),
					(String) this.pathRef.element,
					"gecko_update",
					false,
					null,
					null
				);

				TaskExecutor.call(new ACallableS0S1100000_1(this, errorMsg, 20), TaskExecutor.CALLBACK_EXECUTOR, null);
			}
			
			return Unit.INSTANCE;
		} catch (Throwable throwable) {
			// Exceptions, checked ones included, propagate unchanged to the caller.
			throw sneakyThrow(throwable);
		}
	}

	// 原样抛出受检异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
