/*
 * Hashtag suggestion panel that fills its parent and is made of a dimmed background, a status view
 * with a loading spinner, and a vertical list of challenges. showState moves it through state 1
 * (spinner running, status shown), state 2 (list shown and refilled from the draft state) and
 * state 3 (status and list hidden, background set to color ot). hide returns it to GONE. Each
 * showState call posts true and each hide posts false to visibilityLiveData, which outside code
 * observes as visibleState. hideIfEnabled and showIfEnabled act only while state 3 is current.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 挑战
 */
public final class HashTagPanelView extends FrameLayout implements HashTagPanelApi {

    public View dimmedBackground;
    public RecyclerView hashTagRecycler;
    public HashTagAdapter hashTagAdapter;
    public StatusView statusView;
    /**
     * Holds the last value given to showState. It starts at 0, so hideIfEnabled and showIfEnabled
     * do nothing before the first showState call.
     */
    public int currentState;
    public LoadingView tuxDualBallView;

    public final MutableLiveValue<Boolean> visibilityLiveData = new MutableLiveValue<>();
    public final LiveData<Boolean> visibleState = visibilityLiveData;


    /**
     * 处于状态 3 时隐藏面板
     */
    @Override
    public final boolean hideIfEnabled() {
        if (isInErrorState()) {
            hide();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 处于状态 3 时重新显示面板
     */
    @Override
    public final boolean showIfEnabled() {
        if (isInErrorState()) {
            // Unlike showState, this does not post to visibilityLiveData.
            setVisibility(VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setSelectedListener(Function1<? super AVChallenge, Unit> itemClickCallback) {
        // Replaces any earlier callback on the current adapter with a wrapper around the given
        // one.
        hashTagAdapter.itemClickCallback = new SelectedListenerWrapper(this, itemClickCallback, 26);
    }

    public HashTagPanelView(Context context) {
        super(context, null, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.a5z, this);
        this.dimmedBackground = inflate.findViewById(R.id.c2y);
        this.hashTagRecycler = inflate.findViewById(R.id.c2z);
        this.statusView = inflate.findViewById(R.id.c30);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.hashTagRecycler.setLayoutManager(layoutManager);

        this.hashTagAdapter = new HashTagAdapter();
        this.hashTagRecycler.setAdapter(this.hashTagAdapter);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The spinner is 36 dp square with a 16 dp top margin. It is placed inside the status
        // view, and the status view gets an observer for it through StatusViewObserver.
        LoadingView loadingView1 = new LoadingView(context, null, 6);
        int px = DpConverter.toPx(ValueWrapper.of(Integer.valueOf(36)));
        LayoutParams layoutParams = new LayoutParams(px, px);
        layoutParams.gravity = 1;
        layoutParams.topMargin = DpConverter.toPx(ValueWrapper.of(Integer.valueOf(16)));
        loadingView1.setLayoutParams(layoutParams);
        this.tuxDualBallView = loadingView1;
        StatusView statusView = this.statusView;
        // The spinner is only added when it has no parent, because adding a view that already has
        // a parent fails.
        if (loadingView1.getParent() == null) {
            ViewGroup.LayoutParams layoutParams2 = loadingView1.getLayoutParams();
            if (layoutParams2 == null) {
                layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            statusView.addView(loadingView1, layoutParams2);
        }
        statusView.addObserver(new StatusViewObserver(loadingView1));
        // The panel stays hidden until the first showState call.
        setVisibility(GONE);
        // Taps on the dimmed background go to SharedViewClickDispatcher together with this panel.
        this.dimmedBackground.setOnClickListener(new SharedViewClickDispatcher(this, 93));
    }

    public HashTagPanelView(Context context, byte unused) {
        // The byte argument is ignored.
        this(context);
    }

    private boolean isInErrorState() {
        return this.currentState == 3;
    }

    @Override
    public final void showState(int state, DraftState draftState) {
        // The panel becomes visible and the state is recorded for every value, even one other than
        // 1, 2 or 3, which changes nothing else.
        setVisibility(VISIBLE);
        this.currentState = state;
        if (state != 1) {
            if (state != 2) {
                if (state == 3) {
                    this.statusView.setVisibility(GONE);
                    this.hashTagRecycler.setVisibility(GONE);
                    this.dimmedBackground.setBackgroundColor(getContext().getResources().getColor(R.color.ot));
                    this.tuxDualBallView.stop();
                }
            } else {
                this.statusView.setVisibility(GONE);
                this.hashTagRecycler.setVisibility(VISIBLE);
                this.dimmedBackground.setBackgroundColor(getContext().getResources().getColor(R.color.n9));
                this.tuxDualBallView.stop();
                // With a null draft state the list keeps its previous contents; otherwise it is
                // cleared, refilled and fully redrawn.
                if (draftState != null) {
                    HashTagAdapter adapter = hashTagAdapter;
                    List<AVChallenge> list = draftState.challenges;
                    adapter.challenges.clear();
                    adapter.challenges.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            this.statusView.setVisibility(VISIBLE);
            this.dimmedBackground.setBackgroundColor(getContext().getResources().getColor(R.color.n9));
            this.tuxDualBallView.start();
            this.statusView.show();
        }
        this.visibilityLiveData.postValue(Boolean.valueOf(true));


    }

    public final boolean isShowing() {
        // Returns true in any state once the panel is shown, including state 3 where the list and
        // status are hidden.
        return getVisibility() == VISIBLE;
    }

    @Override
    public final void hide() {
        setVisibility(GONE);
        this.visibilityLiveData.postValue(Boolean.valueOf(false));
    }

    public final void setHashTagAdapter(HashTagAdapter hashTagAdapter) {
        // These setters only replace stored references; the wiring done in the constructor stays
        // on the original views and adapter.
        this.hashTagAdapter = hashTagAdapter;
    }

    public final void setHashTagRC(RecyclerView hashTagRecycler) {
        this.hashTagRecycler = hashTagRecycler;
    }

    public final void setHashTagRoot(View dimmedBackground) {
        this.dimmedBackground = dimmedBackground;
    }

    public final void setStatusView(StatusView statusView) {
        this.statusView = statusView;
    }

    public final void setTuxDualBallView(LoadingView tuxDualBallView) {
        this.tuxDualBallView = tuxDualBallView;
    }

}
