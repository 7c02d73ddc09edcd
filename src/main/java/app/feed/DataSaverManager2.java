package app.feed;

public final class DataSaverManager2 extends KevaStore {
    public static final PrefItem dataSaverMode;

    static {
        new DelegatedPropertyRef(DataSaverManager2.class, "isDataSaverModeOpen", "isDataSaverModeOpen()Z");
        DataSaverManager2 dataSaverManager = new DataSaverManager2();
        // Defaults to false. VideoPlayCollector reads this on each update to choose which play
        // counters grow.
        dataSaverMode = new PrefItem<>(dataSaverManager, "repo_key_data_saver_mode", false);
    }

    public DataSaverManager2() {
        super("DataSaverManager");
    }

}
