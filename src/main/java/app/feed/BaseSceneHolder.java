package app.feed;

/**
 * What a scene hands its ad listeners: the provider of the measurement session, which the home
 * activity sets and the scene reads back as its AccountSessionService.
 */
public class BaseSceneHolder {
    public Object provider;
}
