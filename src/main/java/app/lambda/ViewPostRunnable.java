package app.lambda;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.VoiceOverFragment;

/**
 * Posted on a view so it runs after layout, chosen by index. 21 (VoiceOverFragment
 * onActivityCreated): the voice-over page's horizontal list, laid out by then, is scrolled back
 * to its start.
 */
public final class ViewPostRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final VoiceOverFragment fragment;
    public final int index;

    public ViewPostRunnable(RecyclerView recyclerView, VoiceOverFragment fragment, int index) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 21:
                recyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }
}
