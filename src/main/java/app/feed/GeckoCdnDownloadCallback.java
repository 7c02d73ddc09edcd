/*
 * Handles a file downloaded from the CDN. It marks the shared TemplateResourceRequest as a disk
 * resource from the CDN and records the file's path, and it stores the elapsed time under c_total
 * when timing metrics exist. It then passes onSuccess a ResourceHolder whose stream resource reads
 * the file and carries the request URI.
 */
package app.feed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GeckoCdnDownloadCallback extends LambdaBase implements Function1 {
	public TemplateResourceRequest result;
	public StopWatch reporter;
	public Function1 onSuccess;
	public Uri uri;

	public GeckoCdnDownloadCallback(TemplateResourceRequest result, StopWatch reporter, Function1 onSuccess, Uri uri) {
		super(1);
		this.result = result;
		this.reporter = reporter;
		this.onSuccess = onSuccess;
		this.uri = uri;
	}

	@Override
	public Object invoke(Object fileArg) {
		try {
			File downloadedFile = (File) fileArg;
			
			TemplateResourceRequest result = this.result;
			result.filePath = downloadedFile.getAbsolutePath();
			result.sourceType = ResourceSource.CDN;
			result.resourceType = CacheType.DISK;
			result.finished = false;

			JSONObject metrics = result.performanceMetrics.timing;
			if (metrics != null) {
				metrics.put("c_total", reporter.getElapsedMillis());
			}

			Function1 callback = this.onSuccess;
			Uri resourceUri = this.uri;
			// The opened FileInputStream is handed on without being closed here, so closing it
			// falls to whoever consumes the StreamResource.
			FileInputStream fileStream = new FileInputStream(downloadedFile);
			ResourceHolder response = new ResourceHolder();
			response.current = new StreamResource(
				fileStream,
				null,
				resourceUri
			);

			callback.invoke(response);
			return Unit.INSTANCE;
		} catch (Throwable throwable) {
			// Failures, such as a file that cannot be opened, propagate to the caller of invoke,
			// and onSuccess is not called.
			throw sneakyThrow(throwable);
		}
	}

	// 原样抛出受检异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
