package com.ss.android.ugc.aweme.main;

/**
 * Declares four no-argument callbacks, named after lifecycle stages, for a main ad scene.
 */
public interface IMainAdScene {

   void onCreate();

   void onDestroy();

   void onPause();

   void onResume();
}
