/*
 * Completes a template resource load. It takes the stream or file resource from the
 * ResourceHolder, reads its bytes, and fills the GeckoResource held in holder.latch with the path,
 * source, finish flag, start time and data. It then passes that resource to the Function1 held in
 * holder.buffer. When present, the tracker is told whether the source was memory or builtin, and
 * loadStats gets the current time in cpuMs.
 */
package app.feed;

import Y.ACallableS0S0400000_1;

import com.ss.android.ugc.aweme.api.IUltharLynxTracker;

import java.io.FileInputStream;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourceLoadCallback extends LambdaBase implements Function2 {
	public ACallableS0S0400000_1 holder;
	public TimingRecord loadStats;
	public IUltharLynxTracker tracker;

	public ResourceLoadCallback(
		ACallableS0S0400000_1 holder,
		TimingRecord loadStats,
		IUltharLynxTracker tracker
	) {
		super(2);
		this.holder = holder;
		this.loadStats = loadStats;
		this.tracker = tracker;
	}

	@Override
	public Object invoke(Object resource, Object request) {
		try {
			ResourceHolder resourceHolder = (ResourceHolder) resource;
			TemplateResourceRequest resourceLoader = (TemplateResourceRequest) request;
			TimingRecord stats = this.loadStats;
			if (stats != null) {
				stats.cpuMs = System.currentTimeMillis();
			}
			GeckoResource elementTree = (GeckoResource) this.holder.latch;
			IUltharLynxTracker lynxLogger = this.tracker;
			StreamResource streamResult = resourceHolder.getStreamResource();
			FileResource fileResult = resourceHolder.getFileResource();
			
			byte[] data = null;
			String path = null;
			String originalSrc = "";
			String processedType;
			
			// A stream resource takes priority over a file resource. The source label comes from
			// mimeType for streams and from sourceType for files, falling back to an empty string,
			// which matches neither memory nor builtin.
			if (streamResult != null) {
				// A stream resource with a null stream gives null data but still sets the path
				// from its uri.
				data = streamResult.stream != null ? StreamReader.readBytes(streamResult.stream) : null;
				path = String.valueOf(streamResult.uri);
				processedType = streamResult.mimeType != null ? streamResult.mimeType : originalSrc;
			}

			else if (fileResult != null) {
				// The whole file is read into memory here.
				data = StreamReader.readBytes(new FileInputStream(fileResult.file));
				path = fileResult.file.getAbsolutePath();
				processedType = fileResult.sourceType != null ? fileResult.sourceType : originalSrc;
			}
			
			else {
				data = null;
				path = null;
				processedType = originalSrc;
			}
			
			boolean memorySource = processedType.equals("memory");
			boolean builtinSource = processedType.equals("builtin");
			
			if (lynxLogger != null) {
				lynxLogger.setFromMemory(memorySource);
				lynxLogger.setFromBuiltin(builtinSource);
			}
			
			// Resource元素赋值
			elementTree.path = path;
			// hit is set to true even when neither resource existed, in which case the path and
			// data are null and the source is empty.
			elementTree.hit = true;
			// The source is lowercased with Locale.ENGLISH so the result does not depend on the
			// device locale, while the memory and builtin checks above compare the label before
			// lowercasing.
			elementTree.source = processedType.toLowerCase(Locale.ENGLISH);
			elementTree.isFinished = resourceLoader.finished;
			elementTree.startTime = resourceLoader.startTime;
			elementTree.setData(data);
			
			if (tracker != null) {
				System.currentTimeMillis();
			}
			
			((Function1) this.holder.buffer).invoke((GeckoResource) this.holder.latch);
			return Unit.INSTANCE;
			
		} catch (Throwable t) {
			// Exceptions, including those from reading the stream or file, propagate unchanged,
			// and the holder's callback is not invoked.
			throw sneakyThrow(t);
		}
	}

	// 原样抛出受检异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
