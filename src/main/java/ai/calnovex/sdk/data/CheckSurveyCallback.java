/*
 * Reduces the outcome of a survey-check request to one boolean for the caller's Callback. Any
 * successful HTTP response gives true and its body is never read. A network failure or an error
 * status gives false; for an error status the error body is first parsed as JSON, and a parse
 * problem is only logged.
 */
package ai.calnovex.sdk.data;

import android.util.Log;

import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ai.calnovex.sdk.data.model.CalnoVexResponse;
import ai.calnovex.sdk.util.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class CheckSurveyCallback implements retrofit2.Callback<CalnoVexResponse<Object>> {
    public final Callback<Boolean> callback;

    public CheckSurveyCallback(Callback<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Called for transport failures, such as no connection or a timeout, when no HTTP response
     * arrived; a null exception message is logged as Unknown Error.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call<CalnoVexResponse<Object>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        String message = t.getMessage();
        Log.e("CalnoVex", Intrinsics.stringPlus("CheckSurvey Failure - ", message != null ? message : "Unknown Error"));
        this.callback.onResult(false);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<CalnoVexResponse<Object>> call, Response<CalnoVexResponse<Object>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful means a status code from 200 to 299, so even an empty success body reports
        // true.
        if (response.isSuccessful()) {
            this.callback.onResult(true);
            return;
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            // errorBody.string() reads the body to its end and can throw IOException, and
            // malformed JSON makes Gson throw; either one is logged and the result stays false.
            try {
                new GsonBuilder().create().fromJson(errorBody.string(), CalnoVexResponse.class);
            } catch (Exception e) {
                Log.e("CalnoVex", e.toString());
            }
        }
        this.callback.onResult(false);
    }
}
