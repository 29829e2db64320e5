/*
 * Handles clicks from five screens chosen by action code. It goes back from the invite screen and
 * opens the privacy policy URL on the about screen. It opens RewardCategory from MainActivity and
 * opens the redeem or offerwall FAQ. It also drives the rewarded video button on VideoActivity.
 * For video, an ad that is already loaded is shown at once. Otherwise a load starts behind a
 * loading dialog, and a task is posted to run five seconds later with the activity.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.androidsdk.sdk.format.RewardedVideoFormat;
import com.applovin.exoplayer2.a.w0;
import com.branefen.stjob.App;
import com.branefen.stjob.activities.AboutusActivity;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.RewardCategory;
import com.branefen.stjob.activities.VideoActivity;
import com.branefen.stjob.offerwall.offers.OfferwallActivity;

public final class AccountRewardsListener implements View.OnClickListener {
    /**
     * Values 0 to 4 are matched; anything else is the offerwall branch.
     */
    public final int action;
    public final AppCompatActivity target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InviteActivity inviteActivity = (InviteActivity) this.target;
                inviteActivity.onBackPressed();
                return;
            case 1:
                AboutusActivity aboutusActivity = (AboutusActivity) this.target;
                aboutusActivity.openLink(App.prefs.getPrivacyPolicyUrl());
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent(mainActivity.activity, RewardCategory.class));
                return;
            case 3:
                RewardCategory rewardCategory = (RewardCategory) this.target;
                rewardCategory.startActivity(new Intent(rewardCategory.activity, FaqActivity.class).putExtra("type", "redeem"));
                androidx.appcompat.b.c(rewardCategory.activity);
                return;
            case 4:
                VideoActivity videoActivity = (VideoActivity) this.target;
                // The prompt dialog is dismissed first in both paths, so it is not left under the
                // ad or the loading dialog.
                videoActivity.dialog.dismiss();
                RewardedVideoFormat videoAd = videoActivity.videoAd;
                // loaded decides between showing now and loading; adShowing is set to true on
                // VideoActivity before show() is called.
                if (videoAd.loaded) {
                    videoActivity.adShowing = true;
                    videoAd.show();
                    return;
                }
                // The loading dialog appears only on the load path, since a loaded ad needs no
                // wait.
                videoActivity.loadingDialog.show();
                // Every ad field, and the user id and name that tie the reward to this account, is
                // taken from AdConfig and prefs before load(), since the request reads them when it
                // starts.
                videoAd.configured().load();
                // The posted task gets videoActivity and 1 after 5000 ms whether or not the load
                // has finished; the no-argument Handler binds to the calling thread's looper, here
                // the main thread that delivered the click.
                new Handler().postDelayed(new w0(videoActivity, 1), 5000L);
                return;
            default:
                OfferwallActivity offerwallActivity = (OfferwallActivity) this.target;
                // "offerwall" is the third FAQ type these listeners send, after "invite" and
                // "redeem".
                offerwallActivity.startActivity(new Intent(offerwallActivity.activity, FaqActivity.class).putExtra("type", "offerwall"));
                androidx.appcompat.b.c(offerwallActivity.activity);
                return;
        }
    }

    public AccountRewardsListener(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }
}
