package com.branefen.stjob.restApi;

/**
 * Where the backend is: the system property stjob.baseUrl, this machine by default.
 */
public final class ApiConfig {
    /**
     * Read once, when the class loads. imageUrl and userImageUrl are built from it then and do not
     * follow a later change to baseUrl.
     */
    public static String baseUrl = System.getProperty("stjob.baseUrl", "http://localhost:8080/");
    // Where the game images are.
    public static String imageUrl = baseUrl + "images/";
    // Where the profile images of users without a Google login are.
    public static String userImageUrl = baseUrl + "images/users/";
}
