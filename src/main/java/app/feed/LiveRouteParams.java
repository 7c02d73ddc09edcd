package app.feed;

/** What a route into a live room carries, handed to ILiveOuterService.createLiveDialog. */
public class LiveRouteParams {
}
