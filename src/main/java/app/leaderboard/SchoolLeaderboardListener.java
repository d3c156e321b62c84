/*
 * Runs the school leaderboard's pull-to-refresh. onRefresh delegates to the fragment's
 * loadLeaderboard, which builds a mode-1 request whose handlers are new instances of this class.
 * Those instances receive the reply as a string, parse it into a JSON array, stop the spinner and
 * set a new adapter. Errors stop the spinner and show the message as a toast.
 */
package app.leaderboard;

import android.widget.Toast;

import model.LeaderboardEntry;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.widgets.LeaderboardAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class SchoolLeaderboardListener
  implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<String>, Response.ErrorListener
{
  public final SchoolLeaderboardFragment fragment;

  public SchoolLeaderboardListener(SchoolLeaderboardFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    // Without this call the swipe spinner would keep running after a failed request.
    fragment.refreshLayout.setRefreshing(false);
    Toast.makeText(fragment.requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onRefresh()
  {
    int i = SchoolLeaderboardFragment.INITIAL_MODE;
    // The URL is chosen inside loadLeaderboard from the switch state at the moment of the swipe.
    this.fragment.loadLeaderboard();
  }

  @Override
  public final void onResponse(String response)
  {
    // The spinner stops before parsing, so invalid JSON still ends the refresh.
    this.fragment.refreshLayout.setRefreshing(false);
    try
    {
      // The string body is parsed here because the request delivers a String, not a JSONArray.
      JSONArray array = new JSONArray(response);
      ArrayList entries = new ArrayList(array.length());
      for (int i = 0; i < array.length(); i++)
      {
        // Entries are scored by best_result, and a missing key throws and keeps the previous list.
        LeaderboardEntry entry = new LeaderboardEntry(array.getJSONObject(i).getInt("id"), array.getJSONObject(i).getString("name"), array.getJSONObject(i).getString("surname"), array.getJSONObject(i).getString("institution_name"), array.getJSONObject(i).getInt("best_result"));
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
