package com.ss.android.ugc.aweme.spark.pia;

/**
 * The service the locator registers for IPiaConfigTask, which configures the outside PIA page
 * engine; this build has no such engine and no caller asks the task for anything.
 */
public final class PiaConfigTask {
}
