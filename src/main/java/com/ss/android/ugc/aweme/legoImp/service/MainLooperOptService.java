package com.ss.android.ugc.aweme.legoImp.service;

/**
 * The main looper optimisation at start-up; the start-up tasks switch it off when launch is done.
 */
public class MainLooperOptService {
    public boolean enabled = true;
}
