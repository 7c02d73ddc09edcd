/*
 * Posts an InstantEvent SceneEvent for eventId to RecommendPopupHelper, but only when
 * PopupSceneDispatcher.INSTANCE reports no last event. The activity is wrapped in a WeakReference
 * so the queued event does not keep it reachable, and extras travel along unchanged.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InstantEventLogAction extends LambdaBase implements Function0 {
	public int eventId;
	public FragmentActivity target;
	public Map extras;

	public InstantEventLogAction(int eventId, FragmentActivity target, Map extras) {
		super(0);
		this.eventId = eventId;
		this.target = target;
		this.extras = extras;
	}

	@Override
	public Object invoke() {
		if (!PopupSceneDispatcher.INSTANCE.hasLastEvent()) {
				RecommendPopupHelper.postCallback(
					new SceneEvent(
						SceneEventType.InstantEvent,
						eventId,
						new WeakReference<>(target),
						0,
						extras,
						null
					)
				);
		}
		return Unit.INSTANCE;
	}
}
