/*
 * Runnable that opens a half-screen panel on the given activity only when no matching panel exists
 * yet. It creates the panel through HalfScreenPanelLauncher and attaches a listener that the
 * launcher wraps for this panel type. It then shows the panel with the activity's support fragment
 * manager, using the panel's own label as the tag.
 */
package app.feed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class PanelLaunchTask implements Runnable {

    @Override
    public final void run() {

        if (HalfScreenPanelLauncher.findExistingPanel(panelType, source, activity) == null) {
            MediaPlayerHandle handle = HalfScreenPanelLauncher.createPanel(this.activity,
                    this.panelType,
                    this.source,
                    this.schema,
                    this.panelParam);

            handle.setListener(this.launcher.wrapListener(null, this.panelType));

            // The cast requires activity to be a FragmentActivity; any other activity throws a
            // ClassCastException.
            handle.showPanel(((FragmentActivity) this.activity).getSupportFragmentManager(), handle.getLabel());

        }
    }

    public HalfScreenPanelLauncher launcher;
    public int panelType;
    public HalfScreenPanelType source;
    public Activity activity;
    public String schema;
    public LoginRequestConfig panelParam;


    public PanelLaunchTask(HalfScreenPanelLauncher launcher, int panelType, HalfScreenPanelType source, Activity activity, String schema, LoginRequestConfig panelParam) {
        this.launcher = launcher;
        this.panelType = panelType;
        this.source = source;
        this.activity = activity;
        this.schema = schema;
        this.panelParam = panelParam;

    }
}
