/*
 * Card scenes carrying fixed numeric codes, 0 and 2, in the public code field.
 */
package app.feed;

public enum CardScene {
    SCENE_CARD(0),
    SCENE_BIG_CARDS(2);
    public final int code;

    CardScene(int code) {
        this.code = code;
    }
}
