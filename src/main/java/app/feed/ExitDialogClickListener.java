/*
 * Handles the exit choice of the record dialog: it logs "exit", may queue deletion of the last
 * pending draft, then finishes the export controller. Deletion is skipped when the resolved flag
 * is off or the current recording is a retake.
 */
package app.feed;

import Y.ACallableS0S1000000_1;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	public RecordLogicFragment presenter;

	public ExitDialogClickListener(RecordLogicFragment presenter) {
		super();
		this.presenter = presenter;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		presenter.logExitDialogClick("exit");
		final RecordLogicFragment fragment = presenter;
		if (!ResolvedIntFlag.isResolvedIntNonZero()) {
			CreativeToolLog.debug(RecordLogicFragment.TAG, "Skip deleting useless file");
		} else {
			final String lastNeedDeleteDraftId =
					CreativeToolFileUtils.getLastDeleteDraftId();
			final String currentDeleteDraftId =
					fragment.getRecordState().recordContext.creativeInfo.creationId;
			final boolean isRetake =
					fragment.getRecordState().recordContext.syntheticInfo != null;
			CreativeToolLog.debug(RecordLogicFragment.TAG, "Delete uselessFile, isRetake: " +
								  isRetake + ", lastNeedDeleteDraftId: " + lastNeedDeleteDraftId +
								  ", currentDeleteDraftId: " + currentDeleteDraftId);
			// A non-null syntheticInfo marks a retake; an empty stored id means no draft is
			// pending.
			if (!isRetake && lastNeedDeleteDraftId.length() > 0) {
				TaskExecutor.submit(new ACallableS0S1000000_1(
						lastNeedDeleteDraftId, 3));
				// Clearing the stored id stops a later exit from queuing the same draft again.
				CreativeToolFileUtils.setLastDeleteDraftId("");
			}
		}

		// Reached on every path, so the controller finishes whether or not a draft was queued.
		presenter.exportController().finish();
	}
}
