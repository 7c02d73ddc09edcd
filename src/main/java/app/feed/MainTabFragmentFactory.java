package app.feed;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

public final class MainTabFragmentFactory implements FragmentProvider {

   public MainActivity activity;


   public MainTabFragmentFactory(MainActivity activity) {
      this.activity = activity;
   }

   /**
    * Each call creates a new fragment, points it at the activity as its tab host, and adds it to
    * fragmentHost.
    */
   @Override
   public final Fragment getFragment() {
      HomeTabsRootFragment fragment = new HomeTabsRootFragment();
      fragment.tabHost = this.activity;
      this.activity.fragmentHost.add(fragment);
      return fragment;
   }
}
