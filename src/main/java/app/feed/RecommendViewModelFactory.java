/*
 * Builds a RecommendViewModel with the stored homepage type for every request; the requested class
 * is not checked and the result is cast to T.
 */
package app.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RecommendViewModelFactory implements ViewModelProvider.Factory {
   public int homepageType;

   public RecommendViewModelFactory(int homepageType) {
      super();
      this.homepageType = homepageType;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      int type = this.homepageType;
      return (T) new RecommendViewModel(type);
   }
}
