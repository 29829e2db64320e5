/*
 * The games reply, filled by Gson: a list of Game entries, each with an id, image, link and title,
 * plus a minute count. The status and the message are kept but have no getters.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GameResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("game_message")
    private String gameMessage;
    /**
     * Reads 0 when "game_minute" is missing from the reply.
     */
    @SerializedName("game_minute")
    private int gameMinute;
    @SerializedName("data")
    private List<Game> data;

    public final List<Game> getData() {
        return data;
    }

    public final int getGameMinute() {
        return gameMinute;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public static final class Game {
        @SerializedName("id")
        private String id;
        @SerializedName("image")
        private String image;
        @SerializedName("link")
        private String link;
        @SerializedName("title")
        private String title;

        public final String getId() {
            return id;
        }

        public final String getImage() {
            return image;
        }

        public final String getLink() {
            return link;
        }

        public final String getTitle() {
            return title;
        }
    }
}
