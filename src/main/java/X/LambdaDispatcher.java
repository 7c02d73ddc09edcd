package X;

import Y.MultiTaskCallable;
import app.feed.ContactStateWithResponse;
import app.feed.MafTyped;
import app.feed.RecData;
import app.feed.RecommendViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callbacks of the recommended-users refresh, chosen by index. 13 takes a fetch result of
 * the repository session of a MultiTaskCallable (kind 3): a result that carries a list response is
 * turned into a new card state of the task's RecommendViewModel and posted, the same way the task
 * posts the response of its direct query (isExpand is the show-toast flag, eventName the uid).
 */
public final class LambdaDispatcher implements Function1<MafTyped, Unit> {
    public final Object captured;
    public final int index;

    public LambdaDispatcher(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Unit invoke(MafTyped result) {
        switch (index) {
            case 13: {
                if (!(result instanceof ContactStateWithResponse)) {
                    break;
                }
                MultiTaskCallable task = (MultiTaskCallable) captured;
                RecommendViewModel viewModel = (RecommendViewModel) task.payload;
                RecData data = viewModel.buildRecommendState(((ContactStateWithResponse) result).response, task.isExpand, task.eventName);
                viewModel.updateState(data, task.isExpand);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
