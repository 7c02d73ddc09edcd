/*
 * Why a block checker stopped something; NONE means no block.
 */
package app.feed;

public enum BlockReason {
  NONE,
  BLOCK_BY_FORCE_INIT_CHECK,
  BLOCK_BY_COUNTRY_CHECK,
  BLOCK_BY_SETTING_CHECK,
  BLOCK_BY_MOCK_MCCMNC_CHECK,
  BLOCK_BY_REAL_MCCMNC_CHECK,
}
