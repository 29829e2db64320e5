/*
 * Handles the server's verdict on a quiz answer. On a "201" reply it updates the balance and
 * remaining count, shows the message with a "+" prefix and starts a QuestionCountdownTimer. On any
 * other reply or a network failure it resets the views so the player can answer again. In every
 * path the progress dialog is dismissed first.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizAnswerCallback implements Callback<ApiResponse> {
        private final MathQuiz quiz;

        public QuizAnswerCallback(MathQuiz quiz) {
            this.quiz = quiz;
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            if (quiz.progressDialog.isShowing())
                quiz.progressDialog.dismiss();
            if (response.isSuccessful() && response.body().getCode().equals("201")) {
                quiz.pending = false;
                quiz.adapter.setBalance(response.body().getBalance());
                // The reply's count is stored in the shared AdConfig.quizCount, which
                // QuestionCountdownTimer.onFinish later reads to decide whether another question
                // follows.
                int coins = AdConfig.quizCount = response.body().getCount();
                quiz.binding.countText.setText(String.valueOf(coins));
                Toast.makeText(quiz.context, ai.calnovex.sdk.BuilderHelpers.startWith("+").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
                int timer = response.body().getTimer();
                // The reply's timer is in seconds, while CountDownTimer takes milliseconds, so a
                // timer of 5 becomes 5000 ms.
                new QuestionCountdownTimer(quiz, timer * 1000).start();
            } else {
                // A refused answer shows the backend's message; the player may answer again.
                AppUtils.showToast(quiz.context, response.body() != null ? response.body().getMessage() : quiz.getString(R.string.try_again_later));
                quiz.resetViews();
            }
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            // On failure the throwable's message is shown and the views are reset, as for a
            // refused answer.
            Toast.makeText(quiz.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            if (quiz.progressDialog.isShowing())
                quiz.progressDialog.dismiss();
            quiz.resetViews();
        }
}
