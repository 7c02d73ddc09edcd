package app.feed;

/** The cover part of an edit page: lives in the page's service module and routes its fragments through the page rigger. */
public final class CoverComponentImpl implements CoverComponent {
    public final ServiceModule serviceModule;
    public final Rigger rigger;

    public CoverComponentImpl(ServiceModule serviceModule, Rigger rigger) {
        this.serviceModule = serviceModule;
        this.rigger = rigger;
    }
}
