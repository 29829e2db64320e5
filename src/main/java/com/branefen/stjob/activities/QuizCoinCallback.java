/*
 * Fetches the player's remaining quiz count. A "201" reply stores it in AdConfig.quizCount, shows
 * it and starts a new question. Any other reply does nothing, and a network failure only shows the
 * error message.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AdConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizCoinCallback implements Callback<ApiResponse> {
        private final MathQuiz quiz;

        public QuizCoinCallback(MathQuiz quiz) {
            this.quiz = quiz;
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            if (response.isSuccessful() && response.body().getCode().equals("201")) {
               int coins = AdConfig.quizCount = response.body().getCount();
                quiz.binding.countText.setText(String.valueOf(coins));
                // newQuestion runs only after the count is stored, so a refused reply never starts
                // a question.
                quiz.newQuestion();
            }
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            Toast.makeText(quiz.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        }
}
