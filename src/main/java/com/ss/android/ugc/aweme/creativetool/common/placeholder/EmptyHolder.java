/*
 * Declares a final class with no declared fields, constructors or methods.
 */
package com.ss.android.ugc.aweme.creativetool.common.placeholder;

public final class EmptyHolder {}
