package app.feed;

public final class ActivityViewModels {
   /**
    * The ViewModel is scoped to the host activity.
    */
   public static ProfileUserViewModel getViewModel(HostActivity activity) {
      return ViewModelLookup.of(activity, null).get(ProfileUserViewModel.class);
   }
}
