package app.feed;

/**
 * The measurement manager's start-up, queued on its worker once the final components exist. It
 * builds the components the manager's getters find null until then (local database, service
 * manager, app instance store, storage), initializes each before setting its field, and then
 * marks the manager initialized.
 */
public final class InitializationTask implements Runnable {
    public final MeasurementManager manager;

    public InitializationTask(MeasurementManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        MeasurementManager m = this.manager;
        m.getTaskScheduler().checkRunning();

        LocalDatabase database = new LocalDatabase(m);
        database.initializeComponent();
        m.localDatabase = database;

        MeasurementServiceManager serviceManager = new MeasurementServiceManager(m);
        serviceManager.initializeComponent();
        m.preferences = serviceManager;

        AppInstanceStore appInstanceStore = new AppInstanceStore(m);
        appInstanceStore.initializeComponent();
        m.appInstanceStore = appInstanceStore;

        Storage storage = new Storage(m);
        storage.initializeComponent();
        m.storage = storage;

        m.initialized = true;
    }
}
