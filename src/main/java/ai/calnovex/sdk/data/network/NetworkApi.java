package ai.calnovex.sdk.data.network;

import ai.calnovex.sdk.data.model.CalnoVexResponse;
import ai.calnovex.sdk.data.model.LeaveReason;

import kotlin.j;

import retrofit2.b;
import retrofit2.http.f;
import retrofit2.http.o;
import retrofit2.http.s;
import retrofit2.http.t;

/**
 * Each relative path fixes platform=MOBILE in its query string, and getActions also fixes
 * os=ANDROID, so callers must not pass these again.
 */
public interface NetworkApi {

    @f("client/check?platform=MOBILE")
    b<CalnoVexResponse<Object>> checkClient();

    @f("client/actions?platform=MOBILE&os=ANDROID")
    b<CalnoVexResponse<Object>> getActions(
        @t("sdk") String sdkVersion
    );

    @o("client/networks/{networkId}/surveys/{surveyId}/leave")
    b<CalnoVexResponse<j>> leaveSurvey(
        @s("networkId") String networkId,
        @s("surveyId") String surveyId,
        @retrofit2.http.a LeaveReason leaveReason
    );
}
