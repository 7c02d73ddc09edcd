package com.ss.android.ugc.aweme.simkit.model.bitrateselect;

/**
 * The bit rate selection settings the server sent; the A/B manager holds it once delivered, and
 * its presence alone switches server-driven bit rate selection on.
 */
public class RateSettingsResponse {
}
