package com.ss.android.ugc.aweme.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.feed.NearbyPairFragment;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.nearby.activity.NearbyProfileIntroActivity;
import com.ss.android.ugc.aweme.nearby.pair.view.NearbyPairActivity;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The nearby transfer intro page (as the profile opens it) starts the transfer and closes, and the
 * pair page shows its pairing fragment, which stops at the device permissions the stand-ins deny.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPagesTest {
    @Test
    public void introStartsTransferAndPairPageShows() {
        NearbyProfileIntroActivity intro = Robolectric.buildActivity(NearbyProfileIntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NearbyProfileIntroActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        View start = intro.findViewById(R.id.bpz);
        assertTrue(start.isShown());
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(intro.isFinishing());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nearby_transfer", next.getStringExtra("type"));

        NearbyPairActivity pair = Robolectric.buildActivity(NearbyPairActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NearbyPairActivity.class).putExtra("enter_from", "nearby_transfer")).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment fragment = pair.getSupportFragmentManager().findFragmentById(R.id.btm);
        assertTrue(fragment instanceof NearbyPairFragment);
        assertTrue(fragment.getView().isShown() && fragment.getView().getHeight() > 0);
    }
}
