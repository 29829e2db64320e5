/*
 * A reward category filled by Gson. Only the id, name and image are exposed, while the status and
 * the timestamps are kept without getters.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

public final class RewardCategoryItem {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("status")
    private int status;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public final int getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }
}
