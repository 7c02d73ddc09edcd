/*
 * Reacts to lifecycle events of fragments that
 * FragmentVisibilityController.isCreationToolsFragment accepts, but only while the shared
 * controller is marked visible. On those events it updates the controller's hidden and destroyed
 * flags and posts numbered runnables to the fragment's handler. Creation and resume clear hidden,
 * and pause sets it. Stop posts only when hidden is still false, so a stop that follows a handled
 * pause posts nothing.
 */
package app.feed;

import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

import androidx.fragment.app.FragmentManager;

import Y.ARunnableS2S0100000_1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class CreationToolsFragmentLifecycleCallbacks extends FragmentLifecycleCallbacks {
   /**
    * Shared state object. Its visible flag gates every reaction here; FragmentVisibilityListener
    * sets it on start and resume and clears it on pause.
    */
   public final FragmentVisibilityController visibilityState;

   public CreationToolsFragmentLifecycleCallbacks(FragmentVisibilityController visibilityState) {
      this.visibilityState = visibilityState;
   }

   @Override
   public final void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
      super.onFragmentCreated(fm, f, savedInstanceState);
      if (FragmentVisibilityController.isCreationToolsFragment(f) && this.visibilityState.visible) {
         // A newly created fragment starts out shown and not destroyed.
         this.visibilityState.hidden = false;
         this.visibilityState.destroyed = false;
         FragmentRiggerKt.getFragmentHandler(f).post(new ARunnableS2S0100000_1(this, 42));
      }

   }

   @Override
   public final void onFragmentDestroyed(FragmentManager fm, Fragment f) {
      super.onFragmentDestroyed(fm, f);
      FragmentVisibilityController.isCreationToolsFragment(f);
   }

   @Override
   public final void onFragmentDetached(FragmentManager fm, Fragment f) {
      super.onFragmentDetached(fm, f);
      FragmentVisibilityController.isCreationToolsFragment(f);
   }

   @Override
   public final void onFragmentPaused(FragmentManager fm, Fragment f) {
      super.onFragmentPaused(fm, f);
      if (FragmentVisibilityController.isCreationToolsFragment(f) && this.visibilityState.visible) {
         // Hidden is set before posting, so the onFragmentStopped that follows this pause skips
         // its own posts.
         this.visibilityState.hidden = true;
         FragmentRiggerKt.getFragmentHandler(f).post(new ARunnableS2S0100000_1(this, 43));
         FragmentRiggerKt.getFragmentHandler(f).post(new ARunnableS2S0100000_1(this, 44));
      }

   }

   @Override
   public final void onFragmentResumed(FragmentManager fm, Fragment f) {
      super.onFragmentResumed(fm, f);
      if (FragmentVisibilityController.isCreationToolsFragment(f) && this.visibilityState.visible) {
         this.visibilityState.hidden = false;
         FragmentRiggerKt.getFragmentHandler(f).post(new ARunnableS2S0100000_1(this, 45));
      }

   }

   @Override
   public final void onFragmentStopped(FragmentManager fm, Fragment f) {
      super.onFragmentStopped(fm, f);
      if (FragmentVisibilityController.isCreationToolsFragment(f) && this.visibilityState.visible && !this.visibilityState.hidden) {
         FragmentRiggerKt.getFragmentHandler(f).post(new ARunnableS2S0100000_1(this, 46));
         FragmentRiggerKt.getFragmentHandler(f).post(new ARunnableS2S0100000_1(this, 47));
      }

   }
}
