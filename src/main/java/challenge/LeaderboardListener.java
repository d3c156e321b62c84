/*
 * Volley callback that turns the leaderboard JSON array into LeaderboardEntry rows and finds the
 * signed-in user by remote id. It cuts a ten-row window, installs it with DialogLeaderboardAdapter
 * and then asks the activity to refresh its result views.
 */
package challenge;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvilio.olicomaths.ui.challenge.ChallengeResultOnlineActivity;

import app.ui.widgets.DialogLeaderboardAdapter;

import java.util.ArrayList;

import model.LeaderboardEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the online result screen's leaderboard from leaderboard/all, best first. The user's place
 * becomes leaderboardRank, and the list shows ten rows around it, each with its place on the whole
 * board.
 */
public final class LeaderboardListener implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final ChallengeResultOnlineActivity activity;

    public LeaderboardListener(ChallengeResultOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        try {
            ArrayList<LeaderboardEntry> entries = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                LeaderboardEntry entry = new LeaderboardEntry(row.getInt("id"), row.getString("name"), row.getString("surname"), row.getString("institution_name"), row.getInt("best_result"));
                entry.position = i + 1;
                entries.add(entry);
                // If the user's id is absent, leaderboardRank keeps whatever value it had before.
                if (entry.userId == activity.user.remoteId) {
                    activity.leaderboardRank = i + 1;
                }
            }
            // With 30 entries, rank 12 gives from 7 (rows 8 to 17), rank 3 gives from 0, and rank
            // 29 gives from 20, the last ten. Fewer than ten entries always start at 0.
            int from = Math.max(0, Math.min(activity.leaderboardRank - 5, entries.size() - 10));
            // Copying the sub-list detaches the window from entries.
            activity.leaderboardItems = new ArrayList<>(entries.subList(from, Math.min(entries.size(), from + 10)));
            // The list sits in a scrolling layout, so it gets the height of all its rows (48 dp each).
            activity.leaderboardListView.getLayoutParams().height = (int) (activity.leaderboardItems.size() * 48 * activity.displayDensity);
            activity.leaderboardListView.setAdapter(new DialogLeaderboardAdapter(activity.leaderboardItems, activity.user, activity));
            activity.updateResultViews();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Transport errors leave the list and rank untouched.
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }
}
