package app.feed;

/** A built network client for one base url. */
public final class RetrofitClient implements ApiService {
    private final ApiService service;

    public RetrofitClient(ApiService service) {
        this.service = service;
    }

    @Override
    public <T> T create(Class<T> apiClass) {
        return service.create(apiClass);
    }
}
