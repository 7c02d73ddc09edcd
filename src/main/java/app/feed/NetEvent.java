package app.feed;

/** A network event handed to AltSvcManager.onNetEvent. */
public class NetEvent {
}
