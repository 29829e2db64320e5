package com.branefen.stjob.restApi;

import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.Responsemodel.AppItem;
import com.branefen.stjob.Responsemodel.BannerResponse;
import com.branefen.stjob.Responsemodel.FaqModel;
import com.branefen.stjob.Responsemodel.GameResponse;
import com.branefen.stjob.Responsemodel.HistoryItem;
import com.branefen.stjob.Responsemodel.FeedItem;
import com.branefen.stjob.Responsemodel.LeaderboardResponse;
import com.branefen.stjob.Responsemodel.LoginResponse;
import com.branefen.stjob.Responsemodel.NotificationItem;
import com.branefen.stjob.Responsemodel.OfferModel;
import com.branefen.stjob.Responsemodel.OffersResponse;
import com.branefen.stjob.Responsemodel.ProductResponse;
import com.branefen.stjob.Responsemodel.PromotionItem;
import com.branefen.stjob.Responsemodel.RewardCategoryItem;
import com.branefen.stjob.Responsemodel.RewardsResponse;
import com.branefen.stjob.Responsemodel.SettingsResponse;
import com.branefen.stjob.Responsemodel.SupportTicket;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * The app's backend calls.
 */
public interface ApiService {

    /**
     * Takes no user, but ApiClient's header still names one.
     */
    @GET("api/settings")
    Call<SettingsResponse> getSettings();

    /**
     * Form fields travel URL-encoded in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/signup")
    Call<LoginResponse> signup(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    // Sends an OTP to the e-mail; type is "verify" or "reset".
    @FormUrlEncoded
    @POST("api/otp/request")
    Call<ApiResponse> requestOtp(@Field("email") String email, @Field("type") String type);

    /**
     * Checks an OTP that requestOtp sent to the same e-mail.
     */
    @FormUrlEncoded
    @POST("api/otp/verify")
    Call<ApiResponse> verifyOtp(@Field("otp") String otp, @Field("email") String email);

    @FormUrlEncoded
    @POST("api/password/reset")
    Call<ApiResponse> resetPassword(@Field("email") String email, @Field("password") String password);

    // A request built by AppUtils.encodeRequest.
    @FormUrlEncoded
    @POST("api/submit")
    Call<ApiResponse> submit(@Field("data") String data);

    /**
     * A created promotion replies with code "201", the new balance and a message (see
     * PromoCreateCallback). The quantity goes as text.
     */
    @FormUrlEncoded
    @POST("api/promo/create")
    Call<ApiResponse> createPromo(@Field("user_id") String userId, @Field("type") String type, @Field("title") String title,
                                  @Field("link") String link, @Field("image") String image, @Field("quantity") String quantity);

    /**
     * The user goes both in the query and in ApiClient's header.
     */
    @GET("api/promotions")
    Call<List<PromotionItem>> getPromotions(@Query("user_id") String userId);

    /**
     * A sent request replies with code "201" (see SupportCallback).
     */
    @FormUrlEncoded
    @POST("api/support")
    Call<ApiResponse> sendSupportRequest(@Field("email") String email, @Field("subject") String subject, @Field("message") String message);

    // The support requests sent from this e-mail.
    @GET("api/support/tickets")
    Call<List<SupportTicket>> getSupportTickets(@Query("email") String email);

    // The questions of a FAQ topic.
    @GET("api/faq")
    Call<List<FaqModel>> getFaq(@Query("type") String type);

    // Banners of a place: "popup" or "slider".
    @GET("api/banners")
    Call<BannerResponse> getBanners(@Query("place") String place);

    // Credits the user's pending coins.
    @FormUrlEncoded
    @POST("api/coins/claim")
    Call<ApiResponse> claimCoins(@Field("user_id") String userId);

    // The earn tasks: spin wheel, scratch card and math quiz, with tries per day and a wait between.
    @GET("api/coins")
    Call<ApiResponse> getCoins(@Query("user_id") String userId);

    /**
     * The user is named in the form body as well as in ApiClient's header.
     */
    @FormUrlEncoded
    @POST("api/spin")
    Call<ApiResponse> spin(@Field("user_id") String userId);

    @GET("api/scratch")
    Call<ApiResponse> getScratch(@Query("user_id") String userId);

    /**
     * The coin amount goes as a decimal form field.
     */
    @FormUrlEncoded
    @POST("api/scratch/claim")
    Call<ApiResponse> claimScratch(@Field("user_id") String userId, @Field("coins") int coins);

    @GET("api/quiz")
    Call<ApiResponse> getQuiz(@Query("user_id") String userId);

    /**
     * The question goes back with the answer, so the reply is tied to that question.
     */
    @FormUrlEncoded
    @POST("api/quiz/answer")
    Call<ApiResponse> answerQuiz(@Field("user_id") String userId, @Field("question") String question, @Field("answer") String answer);

    // Redeem: categories, the rewards of one, the redeem of a reward with the user's detail.
    @GET("api/reward/categories")
    Call<List<RewardCategoryItem>> getRewardCategories();

    /**
     * The "category" query takes a category id from getRewardCategories.
     */
    @GET("api/rewards")
    Call<RewardsResponse> getRewards(@Query("category") String categoryId);

    /**
     * detail is whatever the reward needs from the user, sent as plain text.
     */
    @FormUrlEncoded
    @POST("api/redeem")
    Call<ApiResponse> redeem(@Field("user_id") String userId, @Field("reward_id") String rewardId, @Field("detail") String detail);

    // The user's redeems and coin transactions; the user goes in ApiClient's user_id header.
    @GET("api/history")
    Call<List<HistoryItem>> getRewardHistory();

    // Buying coins: the products, and a paid purchase or UPI payment to credit.
    @GET("api/products")
    Call<ProductResponse> getProducts();

    /**
     * token is the one the paid purchase returned for productId.
     */
    @FormUrlEncoded
    @POST("api/purchase")
    Call<ApiResponse> verifyPurchase(@Field("user_id") String userId, @Field("product_id") String productId, @Field("token") String token);

    /**
     * response is the UPI app's result text for the payment transactionId.
     */
    @FormUrlEncoded
    @POST("api/upi")
    Call<ApiResponse> reportUpi(@Field("user_id") String userId, @Field("id") String id, @Field("transaction_id") String transactionId,
                                @Field("response") String response);

    // The users ordered by balance.
    @GET("api/leaderboard")
    Call<LeaderboardResponse> getLeaderboard();

    @GET("api/notifications")
    Call<List<NotificationItem>> getNotifications(@Query("user_id") String userId);

    // The videos the user has not watched yet, and the credit of a watched one.
    @GET("api/videos")
    Call<List<FeedItem>> getVideos(@Query("user_id") String userId);

    /**
     * video_id is one of the ids getVideos returned.
     */
    @FormUrlEncoded
    @POST("api/video/credit")
    Call<ApiResponse> creditVideo(@Field("user_id") String userId, @Field("video_id") String videoId);

    // The games, and the credit of a site or game visited for its minutes.
    @GET("api/games")
    Call<GameResponse> getGames();

    /**
     * id is a site or game from getGames.
     */
    @FormUrlEncoded
    @POST("api/visit")
    Call<ApiResponse> visit(@Field("user_id") String userId, @Field("id") String id);

    // The articles the user has not read yet, and the credit of a read one.
    @GET("api/articles")
    Call<List<FeedItem>> getArticles(@Query("user_id") String userId);

    /**
     * id is an article from getArticles.
     */
    @FormUrlEncoded
    @POST("api/article/read")
    Call<ApiResponse> readArticle(@Field("user_id") String userId, @Field("id") String id);

    // Today's daily offer, and the proof picture of its task (Base64).
    @GET("api/daily")
    Call<FeedItem> getDailyOffer(@Query("user_id") String userId);

    /**
     * The Base64 picture is URL-encoded again as a form field, so "+", "/" and "=" grow to three
     * characters each.
     */
    @FormUrlEncoded
    @POST("api/daily/proof")
    Call<ApiResponse> submitProof(@Field("user_id") String userId, @Field("id") String id, @Field("image") String image);

    // The offer walls, and the app's own CPA offers and apps to install.
    @GET("api/offerwalls")
    Call<OffersResponse> getOfferwalls();

    @GET("api/offers")
    Call<List<OfferModel>> getOffers();

    @GET("api/apps")
    Call<List<AppItem>> getApps();

    /**
     * The home feed, by user.
     */
    @GET("api/feed")
    Call<List<FeedItem>> getFeed(@Query("user_id") String userId);
}
