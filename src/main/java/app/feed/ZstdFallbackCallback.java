/*
 * Handles a failed start or finish of a pipeline step for one update package. A zstd package that
 * was not a patch update and has a fallback is resubmitted as a copy pointing at the fallback full
 * package, through a new offline request. Otherwise the error goes to this callback's listener and
 * to every listener registered for the package's access key and channel.
 */
package app.feed;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.UpdatePackage;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public final class ZstdFallbackCallback extends TaskCallbacks {
	public UpdateListener listener;

	public ZstdFallbackCallback(UpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public final <T> void onStartFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) throws JSONException {
		super.onStartFailed(continuation, task, throwable);
		onFinishFailed(continuation, task, throwable);
	}

	@Override
	public final <T> void onFinishFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) {
		super.onFinishFailed(continuation, task, throwable);
		UpdatePackage updatePack = continuation.getInput(UpdatePackageKey.class);
		updatePack.toString();
		throwable.getMessage();
		// All three conditions must hold. The resubmitted copy has isZstd false, so its own
		// failure does not pass this check a second time.
		if (updatePack.isZstd && !updatePack.updateWithPatch && updatePack.hasFallback()) {
			UpdateListener listener = this.listener;
			updatePack.toString();
			OptionCheckUpdateParams params = new OptionCheckUpdateParams();
			// The retry carries this callback's listener in its params, with update priority 2.
			params.updatePriority = 2;
			params.listener = listener;
			OfflineConfig offlineTask = GeckoManagerHolder.manager.getOfflineConfig();
			// With no offline config the method returns here, and no listener is told of the
			// error.
			if (offlineTask == null) {
				return;
			}
			try {
				PipelineChain offlinePipe = RequestLists.request(offlineTask, params);
				// The copy keeps the identity, version and statistics fields, clears isZstd and
				// sets isZstdFallback. Its content holds only the strategy and a full package
				// whose url list and md5 come from the original package's fallback entry.
				UpdatePackage updatePackCopy = new UpdatePackage();
				updatePackCopy.groupName = updatePack.groupName;
				updatePackCopy.channelIndex = updatePack.channelIndex;
				updatePackCopy.version = updatePack.version;
				updatePackCopy.channel = updatePack.channel;
				updatePackCopy.accessKey = updatePack.accessKey;
				updatePackCopy.from = updatePack.from;
				updatePackCopy.packageType = updatePack.packageType;
				updatePackCopy.statisticModel = updatePack.statisticModel;
				updatePackCopy.apiVersion = updatePack.apiVersion;
				updatePackCopy.logId = updatePack.logId;
				updatePackCopy.localVersion = updatePack.localVersion;
				updatePackCopy.localVersionOld = updatePack.localVersionOld;
				updatePackCopy.notUsePatchReason = updatePack.notUsePatchReason;
				updatePackCopy.usePatched = updatePack.usePatched;
				updatePackCopy.isZstd = false;
				updatePackCopy.isZstdFallback = true;
				UpdatePackage.Content content = new UpdatePackage.Content();
				updatePackCopy.content = content;
				content.strategy = updatePack.content.strategy;
				UpdatePackage.Package fallbackPack = updatePack.content.fullPackage;
				UpdatePackage.Package fallbackPackCopy = new UpdatePackage.Package();
				fallbackPackCopy.id = fallbackPack.id;
				fallbackPackCopy.urlList = fallbackPack.fallback.urlList;
				fallbackPackCopy.md5 = fallbackPack.fallback.md5;
				content.fullPackage = fallbackPackCopy;
				offlinePipe.submit(Arrays.asList(updatePackCopy));
				// A successful submit returns before any listener is told of the original error.
				return;
			} catch (Exception offlineException) {
				offlineException.getMessage();
			}
		}
		String conflictChannel = updatePack.channel;
		if (listener != null) {
			listener.onError(throwable);
			listener.onError(updatePack, throwable);
		}

		List<UpdateListener> listeners = TaskStoreHolder.store.getListeners(updatePack.accessKey, conflictChannel);
		if (listeners != null && !listeners.isEmpty()) {
			for (UpdateListener l : listeners) {
				l.onError(throwable);
				l.onError(updatePack, throwable);
			}
		}
	}
}
