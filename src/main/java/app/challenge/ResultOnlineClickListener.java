package app.challenge;

import android.content.Intent;
import android.view.View;

import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengePregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeResultOnlineActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import quiz.MultiplyTask;

/**
 * Mode 0 toggles the leaderboard panel together with the menu and play buttons. Mode 1 returns to
 * the challenge main screen. Any other mode starts a fresh MultiplyTask(0) in the pre-game
 * screen and finishes this one.
 */
public final class ResultOnlineClickListener
    implements
    View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        handleClick(view, this.mode);
    }
    
    public final int mode;
    public final ChallengeResultOnlineActivity activity;
    public ResultOnlineClickListener(
        ChallengeResultOnlineActivity activity,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
    }
    
    private void handleClick(
        View view,
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    ExpandableLayout leaderboardLayout = activity.leaderboardLayout;
                    // Expanding or expanded
                    if (leaderboardLayout.isExpanded()) {
                        leaderboardLayout.collapse();
                    } else {
                        leaderboardLayout.expand();
                    }
                    // The menu and play buttons flip between VISIBLE and INVISIBLE alongside the
                    // panel. A button that is GONE matches neither check and stays as it is.
                    if (activity.menuButton.getVisibility() == View.INVISIBLE) {
                        activity.menuButton.setVisibility(View.VISIBLE); // Show menu button
                    } else if (activity.menuButton.getVisibility() == View.VISIBLE) {
                        activity.menuButton.setVisibility(View.INVISIBLE); // Hide menu button
                    }
                    if (activity.playNowButton.getVisibility() == View.INVISIBLE) {
                        activity.playNowButton.setVisibility(View.VISIBLE); // Show play now button
                    } else if (activity.playNowButton.getVisibility() == View.VISIBLE) {
                        activity.playNowButton.setVisibility(View.INVISIBLE); // Hide play now button
                    }
                }
                break;
            }
            case 1: {
                {
                    Intent nextActivity = new Intent(activity, ChallengeMainActivity.class);
                    activity.startActivity(nextActivity);
                    activity.finish();
                }
                break;
            }
            default: {
                {
                    MultiplyTask game = new MultiplyTask(0);
                    Intent nextActivity = new Intent(activity, ChallengePregameActivity.class);
                    activity.appState.level = game; // Pass tables challenge through to pre-game
                    activity.startActivity(nextActivity);
                    activity.finish(); // Exit screen
                }
            }
        }
    }
}
