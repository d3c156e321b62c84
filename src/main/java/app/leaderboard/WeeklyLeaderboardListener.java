/*
 * Runs the pull-to-refresh for the weekly leaderboard. onRefresh sends the same leaderboard/weekly
 * GET as the first load, with new instances of this class as handlers. Those instances stop the
 * swipe spinner and, on success, replace the list adapter with entries whose score comes from
 * weekly_attempt. The instance registered on the swipe layout only sends requests, and the
 * instances created per request handle the replies.
 */
package app.leaderboard;

import android.widget.Toast;

import core.RequestManager;
import model.LeaderboardEntry;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.widgets.LeaderboardAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class WeeklyLeaderboardListener
  implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONArray>, Response.ErrorListener
{
  public final WeeklyLeaderboardFragment fragment;

  public WeeklyLeaderboardListener(WeeklyLeaderboardFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    // SwipeRefreshLayout keeps animating until told to stop, so the error path must stop it too.
    fragment.refreshLayout.setRefreshing(false);
    Toast.makeText(fragment.requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onRefresh()
  {
    // Each swipe builds two new listeners bound to the same fragment, one used for success and one
    // for error.
    JsonArrayRequest request = new JsonArrayRequest("https://learn.example/oas_api/v1.0.0/leaderboard/weekly", new WeeklyLeaderboardListener(fragment), new WeeklyLeaderboardListener(fragment));
    RequestManager.getInstance(fragment.requireContext()).add(request);
  }

  @Override
  public final void onResponse(JSONArray response)
  {
    // The spinner stops before parsing, so a malformed body still ends the refresh.
    this.fragment.refreshLayout.setRefreshing(false);
    try
    {
      ArrayList entries = new ArrayList(response.length());
      for (int i = 0; i < response.length(); i++)
      {
        // The score is read from weekly_attempt, as in the first load, and any missing key throws
        // and keeps the old list.
        LeaderboardEntry entry = new LeaderboardEntry(response.getJSONObject(i).getInt("id"), response.getJSONObject(i).getString("name"), response.getJSONObject(i).getString("surname"), response.getJSONObject(i).getString("institution_name"), response.getJSONObject(i).getInt("weekly_attempt"));
        entries.add(entry);
      }
      LeaderboardAdapter adapter = new LeaderboardAdapter(entries, this.fragment.user, this.fragment.requireContext());
      this.fragment.listView.setAdapter(adapter);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
