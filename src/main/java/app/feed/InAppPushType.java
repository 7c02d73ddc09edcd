package app.feed;

public class InAppPushType {
}
