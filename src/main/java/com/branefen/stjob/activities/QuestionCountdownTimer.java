/*
 * Counts down the pause between quiz questions in one-second steps and shows the seconds left. At
 * the end it either loads and shows the next question or, when AdConfig.quizCount has run out,
 * disables the action button.
 */
package com.branefen.stjob.activities;

import android.os.CountDownTimer;

import com.branefen.stjob.R;
import com.branefen.stjob.utils.AdConfig;

public final class QuestionCountdownTimer extends CountDownTimer {
        private final MathQuiz quiz;

        public QuestionCountdownTimer(MathQuiz quiz, long millisInFuture) {
            super(millisInFuture, 1000);
            this.quiz = quiz;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 4999 ms left shows as 4.
            int seconds = (int) (millisUntilFinished / 1000);
            quiz.binding.timerText.setText(quiz.getString(R.string.loading_next_que)+" "+seconds);
        }

        @Override
        public void onFinish() {
            quiz.answering = false;
            // A count of zero or less dims the button to 0.1 alpha and disables it instead of
            // loading another question.
            if (AdConfig.quizCount <= 0) {
                quiz.binding.actionButton.setEnabled(false);
                quiz.binding.actionButton.setAlpha(0.1f);
            }
            else
            {
                quiz.newQuestion();
                quiz.resetViews();
            }
        }
}
