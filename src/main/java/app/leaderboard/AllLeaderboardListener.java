/*
 * Runs the pull-to-refresh for the overall leaderboard. onRefresh sends the same leaderboard/all
 * GET as the first load, with new instances of this class as handlers. Those instances stop the
 * swipe spinner and, on success, replace the list adapter with entries scored by best_result. The
 * instance registered on the swipe layout only sends requests, and the per-request instances
 * handle the replies.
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

public final class AllLeaderboardListener
  implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONArray>, Response.ErrorListener
{
  public final AllLeaderboardFragment fragment;

  public AllLeaderboardListener(AllLeaderboardFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    // SwipeRefreshLayout keeps spinning until setRefreshing(false) is called, so both outcomes
    // must call it.
    fragment.refreshLayout.setRefreshing(false);
    Toast.makeText(fragment.requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onRefresh()
  {
    // Each swipe creates two new listeners bound to the same fragment, one for success and one for
    // error.
    JsonArrayRequest request = new JsonArrayRequest("https://learn.example/oas_api/v1.0.0/leaderboard/all", new AllLeaderboardListener(fragment), new AllLeaderboardListener(fragment));
    RequestManager.getInstance(fragment.requireContext()).add(request);
  }

  @Override
  public final void onResponse(JSONArray response)
  {
    // The spinner is stopped before parsing, so it stops even when the JSON turns out to be
    // invalid.
    this.fragment.refreshLayout.setRefreshing(false);
    try
    {
      ArrayList entries = new ArrayList(response.length());
      for (int i = 0; i < response.length(); i++)
      {
        // Keys and the best_result score match the first-load parsing. A missing key throws and
        // keeps the previous list.
        LeaderboardEntry entry = new LeaderboardEntry(response.getJSONObject(i).getInt("id"), response.getJSONObject(i).getString("name"), response.getJSONObject(i).getString("surname"), response.getJSONObject(i).getString("institution_name"), response.getJSONObject(i).getInt("best_result"));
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
