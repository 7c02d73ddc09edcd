package app.feed;

/** The parts of the publish page; a part's name is the tag of its fragment. */
public enum PublishPart {
    PublishLogic,
    PublishCover,
    PublishFriends
}
