/*
 * Delivers the survey list from a survey-fetch request to the caller's Callback. On a network
 * failure, an error status or an empty success body it sends an immutable empty list instead. An
 * error body is parsed as JSON first, and a parse problem is only logged.
 */
package ai.calnovex.sdk.data;

import android.util.Log;

import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ai.calnovex.sdk.data.model.CalnoVexResponse;
import ai.calnovex.sdk.util.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class GetSurveysCallback implements retrofit2.Callback<CalnoVexResponse<Object>> {
    public final Callback<List<Object>> callback;

    public GetSurveysCallback(Callback<List<Object>> callback) {
        this.callback = callback;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<CalnoVexResponse<Object>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        String message = t.getMessage();
        Log.e("CalnoVex", Intrinsics.stringPlus("GetSurveys Failure - ", message != null ? message : "Unknown Error"));
        // Collections.emptyList() is immutable, so the callback must not add to the list it
        // receives here.
        this.callback.onResult(Collections.emptyList());
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<CalnoVexResponse<Object>> call, Response<CalnoVexResponse<Object>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            CalnoVexResponse<Object> calnoVexResponse = response.body();
            // An empty body on a successful reply arrives as null and falls through; a successful
            // response has no error body, so the empty list at the end is delivered.
            if (calnoVexResponse != null) {
                // Because T is Object, Gson builds the data value from plain types: an array
                // becomes a list whose items are maps, lists, strings or doubles. A missing or
                // JSON-null data key passes null to the callback, not an empty list.
                this.callback.onResult((List<Object>) calnoVexResponse.getData());
                return;
            }
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                new GsonBuilder().create().fromJson(errorBody.string(), CalnoVexResponse.class);
            } catch (Exception e) {
                Log.e("CalnoVex", e.toString());
            }
        }
        this.callback.onResult(Collections.emptyList());
    }
}
