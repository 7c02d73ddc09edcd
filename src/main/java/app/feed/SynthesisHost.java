package app.feed;

/**
 * The type a view model binder is bound under in its page's PageViewModel
 * (FragmentViewModelBinder binds itself as SynthesisHost), so the page's parts find it there.
 */
public interface SynthesisHost {
}
