package app.feed;

/** The logic pages a creation flow binds by name: the draft logic page. */
public enum LogicRoute {
    DraftLogic
}
