/*
 * On pipeline success, reads the package and the long value that PackageFinishTask produced. It
 * notifies this callback's own listener, then each listener registered for the package's access
 * key and channel, each through both onSuccess overloads.
 */
package app.feed;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;

/**
 * 成功通知
 */
public final class SuccessNotifier extends TaskCallbacks {
	public UpdateListener listener;

	public SuccessNotifier(UpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public final <T> void onSuccess(PipelineChain<T> continuation, PipelineStep task) {
		super.onSuccess(continuation, task);
		Pair<UpdatePackage, Long> sendPack = continuation.getOutput(PackageFinishTask.class);
		UpdatePackage updatePack = sendPack.first;
		String currentChannel = updatePack.channel;
		UpdateListener currentListener = listener;
		if (currentListener != null) {
			currentListener.onSuccess(currentChannel);
			listener.onSuccess(updatePack, sendPack.second.longValue());
		}
		// Registered listeners are notified after the constructor's listener, in the order the
		// store returns them.
		List<UpdateListener> listeners = TaskStoreHolder.store.getListeners(updatePack.accessKey, currentChannel);
		if (listeners != null && !listeners.isEmpty()) {
			for (UpdateListener l : listeners) {
				l.onSuccess(currentChannel);
				l.onSuccess(updatePack, sendPack.second.longValue());
			}
		}
	}
}
