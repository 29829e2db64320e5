/*
 * Binds the math quiz screen's views once by id, so an activity reaches the count, question,
 * answer field, action button and timer through final fields.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_math_quiz.
 */
public final class ActivityMathQuizBinding {
    public final View root;
    public final TextView countText;
    public final TextView question;
    public final EditText answer;
    public final Button actionButton;
    public final TextView timerText;

    /**
     * findViewById searches root and everything below it, once per field. An id that is not in the
     * inflated layout leaves that field null.
     */
    public ActivityMathQuizBinding(View root) {
        this.root = root;
        countText = root.findViewById(R.id.countText);
        question = root.findViewById(R.id.question);
        answer = root.findViewById(R.id.answer);
        actionButton = root.findViewById(R.id.actionButton);
        timerText = root.findViewById(R.id.timerText);
    }

    /**
     * No parent is given and nothing is attached, so the caller must show root itself.
     */
    public static ActivityMathQuizBinding inflate(LayoutInflater inflater) {
        return new ActivityMathQuizBinding(inflater.inflate(R.layout.activity_math_quiz, null, false));
    }
}
