package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * A single FAQ entry filled by Gson. Only the question and the answer are exposed, and the "type"
 * key is kept without a getter.
 */
public final class FaqModel {
    @SerializedName("type")
    private String type;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    public final String getAnswer() {
        return answer;
    }

    public final String getQuestion() {
        return question;
    }
}
