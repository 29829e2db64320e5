/*
 * Dispatches a click by the case number the listener was built with; only case 3 acts, and any
 * other case does nothing.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.view.View;

import com.branefen.stjob.Responsemodel.GameResponse;
import com.branefen.stjob.activities.Games;
import com.branefen.stjob.activities.VisitActivity;
import com.branefen.stjob.adapters.GamesAdapter;

/**
 * A click listener shared by several screens; case 3 opens the tapped game to play for the games'
 * minutes.
 */
public final class AccountItemListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public AccountItemListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 3) {
            GamesAdapter.GameViewHolder holder = (GamesAdapter.GameViewHolder) target;
            // The position is read when the click happens, not when the row was bound, so the game
            // found is the one in the tapped row now.
            GameResponse.Game game = holder.adapter.games.get(holder.getAdapterPosition());
            // This cast holds only inside a Games screen; that screen's gameMinute is sent to the
            // play page as the extra "minute".
            Games games = (Games) view.getContext();
            games.startActivity(new Intent(games, VisitActivity.class).putExtra("id", game.getId()).putExtra("url", game.getLink())
                    .putExtra("minute", games.gameMinute));
        }
    }
}
