package app.feed;

/** The preview configuration part of an edit page: lives in the page's service module and routes its fragments through the page rigger. */
public final class PreviewConfigComponentImpl implements PreviewConfigComponent {
    public final ServiceModule serviceModule;
    public final Rigger rigger;

    public PreviewConfigComponentImpl(ServiceModule serviceModule, Rigger rigger) {
        this.serviceModule = serviceModule;
        this.rigger = rigger;
    }
}
