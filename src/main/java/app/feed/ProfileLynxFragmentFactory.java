package app.feed;

import android.os.Bundle;

public final class ProfileLynxFragmentFactory
{
    /**
     * The flag goes into the fragment's arguments under "init_profile_lynx", so the fragment can
     * read it when created.
     */
    public static OthersHomepageFragment newInstance( boolean initProfileLynx )
    {
        OthersHomepageFragment fragment = new OthersHomepageFragment();
        Bundle args = new Bundle();
        args.putBoolean( "init_profile_lynx", initProfileLynx );
        fragment.setArguments( args );
        return fragment;
    }
}
