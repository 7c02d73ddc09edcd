package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The share and download permissions of an item, by channel. */
public class AwemeACLShare implements Serializable {
    @SerializedName("download_general")
    public ACLCommonShare downloadGeneral;

    @SerializedName("download_mask_panel")
    public ACLCommonShare downloadMaskPanel;

    @SerializedName("share_general")
    public ACLCommonShare shareGeneral;

    @SerializedName("share_third_platform")
    public ACLCommonShare shareThirdPlatform;

    @SerializedName("platform_list")
    public List<ACLCommonShare> platformList;
}
