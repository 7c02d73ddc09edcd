package app.feed;

/**
 * The branded-content (TcmPart.Tcm) part of the TCM schema and query pages: LambdaHandler bodies
 * 64 and 99 add it by class to their panel lists, in containers cvv and ctm. It is the TCM post
 * web page host (TcmPostHostFragment, left open for it), sharing the activity-scoped
 * TcmPostViewModel with the page around it.
 */
public final class TcmFragment extends TcmPostHostFragment {
    public TcmFragment() {
    }
}
