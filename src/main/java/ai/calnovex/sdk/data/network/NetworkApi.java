/*
 * Retrofit builds the implementation of these client endpoints; each method returns a Call that
 * sends nothing until it is executed or enqueued, and each body is parsed into a CalnoVexResponse.
 */
package ai.calnovex.sdk.data.network;

import ai.calnovex.sdk.data.model.CalnoVexResponse;
import ai.calnovex.sdk.data.model.LeaveReason;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkApi {

    @GET("client/check?platform=MOBILE")
    Call<CalnoVexResponse<Object>> checkClient();

    /**
     * The sdk value is added as a query parameter beside the fixed platform and os parameters.
     */
    @GET("client/actions?platform=MOBILE&os=ANDROID")
    Call<CalnoVexResponse<Object>> getActions(
        @Query("sdk") String sdkVersion
    );

    @POST("client/networks/{networkId}/surveys/{surveyId}/leave")
    Call<CalnoVexResponse<Unit>> leaveSurvey(
        @Path("networkId") String networkId,
        @Path("surveyId") String surveyId,
        @Body LeaveReason leaveReason
    );
}
