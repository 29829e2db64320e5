package com.branefen.stjob.restApi;

/**
 * Where the backend is: the system property stjob.baseUrl, this machine by default.
 */
public final class ApiConfig {
    public static String baseUrl = System.getProperty("stjob.baseUrl", "http://localhost:8080/");
}
