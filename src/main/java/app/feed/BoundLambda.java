package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lazy initializers bound to one owner, chosen by index; each builds the callback the owner's
 * field holds. 239: a music row's operation listener, passing each action on to the adapter's
 * actionListener as it is at that moment. 255: the recommend list loader's delivery, which posts
 * the loaded list (null for none) and ends the loading state.
 */
public final class BoundLambda implements Function0<Object> {
    public final Object owner;
    public final int index;

    public BoundLambda(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 239: {
                MusicListAdapter adapter = (MusicListAdapter) this.owner;
                return (Function2<MusicAction, MusicItemData, Unit>) (action, item) -> {
                    Function2<? super MusicAction, ? super MusicItemData, Unit> listener = adapter.actionListener;
                    if (listener != null) {
                        listener.invoke(action, item);
                    }
                    return Unit.INSTANCE;
                };
            }
            case 255: {
                MusicRecommendViewModel viewModel = (MusicRecommendViewModel) this.owner;
                return (Function1<MusicList, TaskExecutor<Unit>>) list -> {
                    viewModel.loading = false;
                    viewModel.musicListData.postValue(list);
                    return TaskExecutor.forResult(Unit.INSTANCE);
                };
            }
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
