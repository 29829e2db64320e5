/*
 * Exercises ApiClient against a local SurveyApiServer. setUp registers one token and two surveys,
 * then points the static ApiClient.baseUrl at that server. Each test enqueues calls wrapped in the
 * callback classes, and await pumps the Robolectric main looper until the shared results list
 * reaches the expected size. Results are appended in reply order, so each assertion compares the
 * whole list with the sequence of awaited calls.
 */
package ai.calnovex.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ai.calnovex.sdk.data.ApiClient;
import ai.calnovex.sdk.data.CheckSurveyCallback;
import ai.calnovex.sdk.data.GetSurveysCallback;
import ai.calnovex.sdk.data.model.LeaveReason;
import ai.calnovex.server.SurveyApiServer;

/**
 * The survey client against its service stand-in, as the README's example calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyClientTest {
    /**
     * Recreated in setUp and stopped in tearDown for each test, so tokens, surveys and left-survey
     * records do not carry over between tests.
     */
    private SurveyApiServer service;
    /**
     * Filled by the callbacks in the order their replies arrive. await counts its size, so the
     * tests await after every enqueue to keep that order fixed.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        service = new SurveyApiServer(0);
        service.tokens.add("my-token");
        service.surveys.add(Map.of("id", "survey-1", "network_id", "network-1", "title", "Coffee habits"));
        service.surveys.add(Map.of("id", "survey-2", "network_id", "network-1", "title", "Travel"));
        // Set before any ApiClient is built in the tests below.
        ApiClient.baseUrl = service.baseUrl();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    // Runs the main looper, where Retrofit hands replies to the callbacks, until n results came.
    private void await(int n) throws InterruptedException {
        // Stops after 200 rounds of about 10 ms, roughly two seconds, so a reply that never comes
        // fails the later assertion instead of hanging.
        for (int i = 0; i < 200 && results.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void readmeExampleChecksTheClientAndListsItsSurveys() throws Exception {
        ApiClient client = new ApiClient("my-token", "user-1");
        client.api.checkClient().enqueue(new CheckSurveyCallback(ok -> results.add(ok)));
        await(1);
        client.api.getActions("1.0").enqueue(new GetSurveysCallback(surveys -> results.add(surveys.size())));
        await(2);
        // true comes from the token check, and 2 from the two surveys added in setUp.
        assertEquals(List.of(true, 2), results);

        // execute() is synchronous, so the server has recorded the leave before service.left is
        // read on the next line.
        client.api.leaveSurvey("network-1", "survey-1", new LeaveReason("too long")).execute();
        assertEquals(Map.of("survey-1", "too long"), service.left.get("user-1"));
        client.api.getActions("1.0").enqueue(new GetSurveysCallback(surveys -> results.add(surveys.size())));
        await(3);
        // After survey-1 is left, only survey-2 is listed, so the third result is 1.
        assertEquals(1, results.get(2));
    }

    @Test
    public void anErrorBodyOrNoUserIdGivesNoSurveys() throws Exception {
        // other-token is not one of the tokens the server was given in setUp.
        ApiClient stranger = new ApiClient("other-token", "user-1");
        stranger.api.checkClient().enqueue(new CheckSurveyCallback(ok -> results.add(ok)));
        await(1);
        stranger.api.getActions("1.0").enqueue(new GetSurveysCallback(surveys -> results.add(surveys)));
        await(2);
        new ApiClient("my-token", "").api.checkClient().enqueue(new CheckSurveyCallback(ok -> results.add(ok)));
        await(3);
        // The unknown token fails the check, and its survey list arrives empty rather than as a
        // failure. A known token with an empty user id also fails the check.
        assertEquals(List.of(false, List.of(), false), results);
    }
}
