package app.feed;

/**
 * A page that takes the music picked in the music panel: the picked music is set on its music
 * view model.
 */
public interface MusicPickAction {
    MusicSelectViewModel musicViewModel();
}
