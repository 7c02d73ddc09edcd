package app.feed;

/**
 * A page service whose progress pages observe as a state of type S (bound through
 * ViewModelBinder).
 *
 * @param <S> the observable state
 */
public interface ServiceHandle<S extends StateMarker> {
}
