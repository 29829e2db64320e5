/*
 * Adds two identity headers, a token and a user id, to every outgoing OkHttp request, then passes
 * the request on down the chain.
 */
package ai.calnovex.sdk.data;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final String token;
    public final String uid;

    public AuthInterceptor(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String token = this.token;
        String uid = this.uid;
        // These checks throw if either value is null, so a client built with a null token or user
        // id fails on its first request rather than when it is built.
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(uid, "$uid");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already has these headers ends
        // up with two values for each.
        builder.addHeader("X-Api-Token", token);
        builder.addHeader("X-User-Id", uid);
        return chain.proceed(builder.build());
    }
}
