/*
 * Handles the reply to the weekly leaderboard request sent when the fragment's view is first
 * created. On success each JSON object becomes a LeaderboardEntry whose numeric score comes from
 * weekly_attempt, and a new adapter replaces the list's content. On failure the error message is
 * shown as a short toast. Both paths hide the progress bar the fragment showed before sending.
 */
package app.leaderboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import model.LeaderboardEntry;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import app.ui.widgets.LeaderboardAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class WeeklyLeaderboardBarListener
  implements Response.Listener<JSONArray>, Response.ErrorListener
{
  /**
   * The fragment must already hold its user and list view when this listener's callbacks run.
   */
  public final WeeklyLeaderboardFragment fragment;
  public final ProgressBar progressBar;

  public WeeklyLeaderboardBarListener(WeeklyLeaderboardFragment fragment, ProgressBar progressBar)
  {
    this.fragment = fragment;
    this.progressBar = progressBar;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    int i = WeeklyLeaderboardFragment.INITIAL_MODE;
    // The bar is hidden whether the request fails or succeeds.
    progressBar.setVisibility(View.INVISIBLE);
    Toast.makeText(fragment.requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onResponse(JSONArray response)
  {
    int i = WeeklyLeaderboardFragment.INITIAL_MODE;
    progressBar.setVisibility(View.INVISIBLE);
    try
    {
      // The list is presized to the array length, and entries keep the server's order.
      ArrayList entries = new ArrayList(response.length());
      for (int j = 0; j < response.length(); j++)
      {
        // The last argument here is weekly_attempt, where the other leaderboards pass best_result.
        LeaderboardEntry entry = new LeaderboardEntry(response.getJSONObject(j).getInt("id"), response.getJSONObject(j).getString("name"), response.getJSONObject(j).getString("surname"), response.getJSONObject(j).getString("institution_name"), response.getJSONObject(j).getInt("weekly_attempt"));
        entries.add(entry);
      }
      LeaderboardAdapter adapter = new LeaderboardAdapter(entries, this.fragment.user, this.fragment.requireContext());
      this.fragment.listView.setAdapter(adapter);
    }
    catch (JSONException e)
    {
      // On a parse error the bar is already hidden and the list keeps whatever adapter it had.
      e.printStackTrace();
    }
  }
}
