package feed;

import android.view.View;
import android.view.ViewGroup;

import app.feed.SurveyState;

/**
 * Lays a survey panel out on its host page. SHOWING puts the panel in the page's container, hides
 * and dims the page's overlay and moves its bottom views up; any other state puts everything back.
 */
public class SurveyController {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_SHOWING = 1;

    public final SurveyHost host;
    public SurveyState state = SurveyState.NONE;

    public SurveyController(SurveyHost host) {
        this.host = host;
    }

    /** root: the screen's survey root, used when the page has no container of its own. */
    public void show(View root, SurveyLayout layout, SurveyState state) {
        this.state = state;
        boolean showing = state == SurveyState.SHOWING;
        int shift = showing ? layout.helper.shift(layout) + host.createSurveyPositionProvider().bottomOffset() : 0;
        for (View view : layout.hiddenViews) {
            view.setVisibility(showing ? View.INVISIBLE : View.VISIBLE);
        }
        if (layout.dimmedViews != null) {
            for (View view : layout.dimmedViews) {
                view.setAlpha(showing ? 0.5f : 1f);
            }
        }
        for (View view : layout.movedViews) {
            view.setTranslationY(-shift);
        }
        ViewGroup panel = layout.container != null ? layout.container : (ViewGroup) root;
        if (panel != null) {
            panel.setVisibility(showing ? View.VISIBLE : View.GONE);
            panel.setContentDescription(showing ? host.createSurveyTextProvider().title() : null);
            panel.setOnClickListener(showing ? v -> host.createSurveyActionProvider().onClose() : null);
        }
        if (layout.callback != null) {
            layout.callback.setStatus(state);
            if (showing) {
                layout.callback.onPanelShow();
            }
        }
    }

    public SurveyState state() {
        return state;
    }
}
