package com.ss.android.ugc.aweme.profile.model;

import java.io.Serializable;

/** The age gate details the server sends with a user ("age_gate_info"), handed on to the age gate page. */
public class AgeGateInfo implements Serializable {
}
