/*
 * Handles the reply to the overall leaderboard request that the fragment sends when its view is
 * first created. On success it turns each object in the JSON array into a LeaderboardEntry, using
 * best_result as the score, and puts a new adapter on the fragment's list. On failure it shows the
 * error message as a short toast. Both paths hide the progress bar that the fragment made visible
 * before sending the request.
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

public final class AllLeaderboardBarListener
  implements Response.Listener<JSONArray>, Response.ErrorListener
{
  /**
   * The fragment supplies the context, the current user and the list view, so the fragment's
   * fields must be set before the reply arrives.
   */
  public final AllLeaderboardFragment fragment;
  public final ProgressBar progressBar;

  public AllLeaderboardBarListener(AllLeaderboardFragment fragment, ProgressBar progressBar)
  {
    this.fragment = fragment;
    this.progressBar = progressBar;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    int i = AllLeaderboardFragment.INITIAL_MODE;
    // INVISIBLE keeps the bar's layout space.
    progressBar.setVisibility(View.INVISIBLE);
    Toast.makeText(fragment.requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onResponse(JSONArray response)
  {
    int i = AllLeaderboardFragment.INITIAL_MODE;
    progressBar.setVisibility(View.INVISIBLE);
    try
    {
      // The list is presized to the array length, so an array of 3 objects yields 3 entries in
      // server order.
      ArrayList entries = new ArrayList(response.length());
      for (int j = 0; j < response.length(); j++)
      {
        // getInt and getString throw JSONException when a key is missing or has the wrong type, so
        // one bad object drops the whole list and the old adapter stays.
        LeaderboardEntry entry = new LeaderboardEntry(response.getJSONObject(j).getInt("id"), response.getJSONObject(j).getString("name"), response.getJSONObject(j).getString("surname"), response.getJSONObject(j).getString("institution_name"), response.getJSONObject(j).getInt("best_result"));
        entries.add(entry);
      }
      LeaderboardAdapter adapter = new LeaderboardAdapter(entries, this.fragment.user, this.fragment.requireContext());
      this.fragment.listView.setAdapter(adapter);
    }
    catch (JSONException e)
    {
      // A parse failure only reaches the log, and the user sees the hidden bar with an unchanged
      // list.
      e.printStackTrace();
    }
  }
}
