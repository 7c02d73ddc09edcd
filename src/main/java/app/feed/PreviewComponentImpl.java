package app.feed;

/** The preview part of an edit page: lives in the page's service module and routes its fragments through the page rigger. */
public final class PreviewComponentImpl implements PreviewComponent {
    public final ServiceModule serviceModule;
    public final Rigger rigger;

    public PreviewComponentImpl(ServiceModule serviceModule, Rigger rigger) {
        this.serviceModule = serviceModule;
        this.rigger = rigger;
    }
}
