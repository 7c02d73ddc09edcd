/*
 * Supplies two LegoTask values: a current beta config and a default one.
 */
package com.ss.android.ugc.aweme.language;

import app.feed.LegoTask;

public interface IBetaService {
 LegoTask getBetaConfig();
 LegoTask getBetaDefaultConfig();
}
