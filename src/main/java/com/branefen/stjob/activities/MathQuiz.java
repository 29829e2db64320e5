/*
 * Quiz screen. On create it requests the user's quiz state through QuizCoinCallback. An answer
 * goes through guards in answer(), which then locks the input and sends the current question
 * string and the typed answer to answerQuiz through QuizAnswerCallback. newQuestion and resetViews
 * are public and are not called inside this class.
 */
package com.branefen.stjob.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.databinding.ActivityMathQuizBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;
import com.branefen.stjob.utils.PrefManager;

import java.util.Random;

/**
 * Math quiz: a sum, difference or product to answer; the backend checks the answer and rewards
 * it, and the next question follows a countdown.
 */
public class MathQuiz extends AppCompatActivity {
    public MathQuiz context;
    // The store of the balance.
    public PrefManager adapter;
    public ActivityMathQuizBinding binding;
    public Dialog progressDialog;
    // An answer is on its way to the backend; answering lasts until the next question.
    public boolean pending;
    public boolean answering;
    public String question;
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        adapter = App.prefs;
        binding = ActivityMathQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        progressDialog = new ProgressDialog(this);
        binding.actionButton.setOnClickListener(view -> answer());
        ApiClient.getClient().create(ApiService.class).getQuiz(adapter.getUserId()).enqueue(new QuizCoinCallback(this));
    }

    public void newQuestion() {
        // The first operand is 1 to 20, the operator is one of + - *, and the second operand is 1
        // to 10; for example "7 * 3". This exact spaced string is what answer() sends.
        question = (random.nextInt(20) + 1) + " " + "+-*".charAt(random.nextInt(3)) + " " + (random.nextInt(10) + 1);
        binding.question.setText(question + " = ?");
    }

    private void answer() {
        // question stays null until newQuestion first runs, so taps before then do nothing.
        if (answering || question == null) {
            return;
        }
        // AdConfig.quizCount is only read here, never decremented. Zero or less blocks every
        // answer.
        if (AdConfig.quizCount <= 0) {
            AppUtils.showToast(context, getString(R.string.no_tries_left));
            return;
        }
        if (TextUtils.isEmpty(binding.answer.getText())) {
            AppUtils.showToast(context, getString(R.string.please_fill_details));
            return;
        }
        // Both flags are raised before the request. A second tap returns at the answering guard
        // even if the disabled button is re-enabled. resetViews clears answering but leaves
        // pending as it is.
        answering = pending = true;
        binding.actionButton.setEnabled(false);
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).answerQuiz(adapter.getUserId(), question, binding.answer.getText().toString())
                .enqueue(new QuizAnswerCallback(this));
    }

    public void resetViews() {
        answering = false;
        binding.answer.setText("");
        binding.timerText.setText("");
        binding.actionButton.setEnabled(true);
    }
}
