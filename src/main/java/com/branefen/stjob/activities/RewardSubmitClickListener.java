/*
 * Checks a redeem request from the Rewards screen before calling redeem. The field must be
 * non-blank and the balance in rewards.store must cover coins. For the "email" type the text must
 * also match rewards.emailPattern. The type also decides which id is sent with the request.
 */
package com.branefen.stjob.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.branefen.stjob.R;

public final class RewardSubmitClickListener implements View.OnClickListener {
        private final Rewards rewards;
        private final EditText input;
        private final String type;
        private final int coins;
        private final String detail;

        public RewardSubmitClickListener(Rewards rewards, EditText input, String type, int coins, String detail) {
            this.rewards = rewards;
            this.input = input;
            this.type = type;
            this.coins = coins;
            this.detail = detail;
        }

        @Override
        public void onClick(View view) {
            // An empty or blank field is rejected before the type is checked.
            if (input.getText().toString().trim().isEmpty())
                Toast.makeText(rewards.context, "Please Enter Detail", Toast.LENGTH_SHORT).show();
            else if (type.equals("email"))
            {
                // String.matches needs the whole trimmed text to fit the pattern. The email case
                // sends the detail given at construction.
                if (input.getText().toString().trim().matches(rewards.emailPattern)) {
                    if (rewards.store.getBalance() >= coins)
                        rewards.redeem(input.getText().toString().trim(), detail);
                    else rewards.showAlert(rewards.getString(R.string.not_enough_coin), "error");
                }
                else {
                    Toast.makeText(rewards.context, rewards.getString(R.string.enter_valid_email), Toast.LENGTH_SHORT).show();
                }
            }
            else if (type.equals("text") || type.equals("number"))
            {
                // Text and number types send the id of the item at rewards.position instead of
                // detail. The balance check allows equality, so a balance of 100 can redeem a
                // 100-coin item. Any type other than email, text or number does nothing once the
                // field is non-blank.
                if (rewards.store.getBalance() >= coins)
                    rewards.redeem(input.getText().toString().trim(), rewards.items.get(rewards.position).getId());
                else rewards.showAlert(rewards.getString(R.string.not_enough_coin), "error");
            }
        }
}
