package com.ss.android.ugc.aweme.discover.model;

import java.io.Serializable;

/**
 * One position entry of a discover model, read from JSON as a list (PositionListType). No caller
 * reads its fields yet, so it declares none.
 */
public class Position implements Serializable {
}
