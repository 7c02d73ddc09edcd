package app.feed;

/** Page-scoped state of PairListPage, looked up lazily by the page. */
public final class PairStateViewModel extends ViewModelBase {
}
