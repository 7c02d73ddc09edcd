/*
 * When run, writes the writer's own flagValue under the fixed key ab_test_noapt_module_name
 * through that same ConfigWriter.
 */
package app.feed;

public final class AbTestNameTask implements Runnable {
    public ConfigWriter target;

    public AbTestNameTask(ConfigWriter configWriter) {
        this.target = configWriter;
    }

    @Override
    public final void run() {
        target.write("ab_test_noapt_module_name", target.flagValue);
    }
}
