package app.feed;

/** An ApiCall's answer as execute() returns it. */
public class Response2<T> extends Response<T> {
    public Response2(HttpHeaders raw, String message, T body) {
        super(raw, message, body);
    }
}
