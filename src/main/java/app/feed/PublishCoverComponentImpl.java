package app.feed;

/** The cover part of the publish page: lives in the page's service module and routes its fragments through the page rigger. */
public final class PublishCoverComponentImpl implements CoverComponent {
    public final ServiceModule serviceModule;
    public final Rigger rigger;

    public PublishCoverComponentImpl(ServiceModule serviceModule, Rigger rigger) {
        this.serviceModule = serviceModule;
        this.rigger = rigger;
    }
}
