package app.feed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.ref.WeakReference;

/**
 * The nearby pairing page: a switch that turns nearby discovery on and off, and the banner that
 * says what keeps peers from showing (Bluetooth, location, discovery off, loading, error). P2P
 * starts when the page's view is made and stops when it goes; while the page is started it
 * follows Bluetooth, location and Wi-Fi changes.
 */
public final class NearbyPairFragment extends Fragment {
    /** Page flags; pendingFinish is set once the page has asked its activity to finish. */
    public static final class ViewState {
        public boolean pendingFinish;
    }

    private final ViewState state = new ViewState();
    private final ConnectivityStateReceiver receiver = new ConnectivityStateReceiver(this);
    /** Finishes the page's activity once the nearby QR code page appears (status "appeared"). */
    private final EventBusSubscriber statusObserver = new TypeSwitchedJsEventHandler(this, 33);
    private NearbyTransferViewModel viewModel;

    public NearbyTransferViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(NearbyTransferViewModel.class);
        }
        return viewModel;
    }

    public ViewState viewState() {
        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register("nearby_qrcode_page_status", statusObserver);
    }

    @Override
    public void onDestroy() {
        EventBus.unregister("nearby_qrcode_page_status", statusObserver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Switch discoverySwitch = new Switch(context);
        UserInfo session = getViewModel().p2pTracker.sessionSource;
        discoverySwitch.setChecked(session != null && session.isDiscoveryEnabled());
        discoverySwitch.setOnCheckedChangeListener(new NearbySwitchListener(this));
        root.addView(discoverySwitch);
        // The banner: a title or the peer list, a message, and a button or its placeholder.
        CreationRecyclerView peerList = new CreationRecyclerView(context, null);
        TuxTextView title = new TuxTextView(context);
        TuxTextView message = new TuxTextView(context);
        PlaceholderView buttonPlace = new PlaceholderView(context);
        ActionButton button = new ActionButton(context);
        RadarView radar = new RadarView(context, null);
        root.addView(radar);
        root.addView(title);
        root.addView(peerList);
        root.addView(message);
        root.addView(buttonPlace);
        root.addView(button);
        getViewModel().buttonStateLive.observe(getViewLifecycleOwner(), new TransferButtonBinder(this, peerList, title, context, message, buttonPlace, button, radar));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NearbyTransferViewModel model = getViewModel();
        model.contextRef = new WeakReference<>(view.getContext());
        model.startP2p(view.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.location.PROVIDERS_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        requireContext().registerReceiver(receiver, filter);
        getViewModel().updateButtonState();
    }

    @Override
    public void onStop() {
        requireContext().unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        getViewModel().stopP2p();
        super.onDestroyView();
    }
}
