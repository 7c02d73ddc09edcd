package app.feed;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posts an InstantEvent scene event, but only when the dispatcher holds no last event.
 */
public final class InstantEventLogAction extends LambdaBase implements Function0 {
	public int eventId;
	public HostActivity target;
	public Map extras;

	public InstantEventLogAction(int eventId, HostActivity target, Map extras) {
		super(0);
		this.eventId = eventId;
		this.target = target;
		this.extras = extras;
	}

	@Override
	public Object invoke() {
		if (!EventDispatcher2.hasLastEvent()) {
				RecommendPopupHelper.postCallback(
					new SceneEvent(
						EventType3.InstantEvent,
						eventId,
						new WeakReference<HostActivity>(target),
						0,
						extras,
						40
					)
				);
		}
		return Unit.INSTANCE;
	}
}
