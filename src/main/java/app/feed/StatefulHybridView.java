package app.feed;

/** A hybrid view that reports its lifecycle status (see ViewStateChecker). */
public interface StatefulHybridView {
    int getValue();
}
