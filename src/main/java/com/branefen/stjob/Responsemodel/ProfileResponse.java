package com.branefen.stjob.Responsemodel;

/**
 * Gson model of the profile reply; App.profileInfo holds its Profile.
 */
public final class ProfileResponse {

    /**
     * Has no fields of its own; App.profileInfo holds an instance.
     */
    public static final class Profile {
    }
}
