package com.veldavex.sdk;

/**
 * Settings of the offer wall: the publisher's app id and secret key, and the user the offers are
 * for.
 */
public final class a {
	public static a instance;
	public String a;
	public String b;
	public String c;

	public static synchronized a a() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}
}
