/*
 * Handles the reply to the first school leaderboard load. The reply comes from a
 * SchoolLeaderboardRequest as a raw string, not a parsed array. onResponse parses that string into
 * a JSONArray itself, maps each object to a LeaderboardEntry scored by best_result, and sets a new
 * list adapter. onErrorResponse shows a long toast, and both paths hide the progress bar.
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

public final class SchoolLeaderboardBarListener
  implements Response.Listener<String>, Response.ErrorListener
{
  public final SchoolLeaderboardFragment fragment;
  public final ProgressBar progressBar;

  public SchoolLeaderboardBarListener(SchoolLeaderboardFragment fragment, ProgressBar progressBar)
  {
    this.fragment = fragment;
    this.progressBar = progressBar;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    int i = SchoolLeaderboardFragment.INITIAL_MODE;
    // Throwable.toString puts the class name before the message, so the toast has text even when
    // the message is null.
    Toast.makeText(fragment.requireContext(), error.toString(), Toast.LENGTH_LONG).show();
    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public final void onResponse(String response)
  {
    int i = SchoolLeaderboardFragment.INITIAL_MODE;
    progressBar.setVisibility(View.INVISIBLE);
    try
    {
      // A body that is not a JSON array throws here and lands in the catch below, with the bar
      // already hidden.
      JSONArray array = new JSONArray(response);
      ArrayList entries = new ArrayList(array.length());
      for (int j = 0; j < array.length(); j++)
      {
        // Each key must be present with the right type, or the whole list is discarded.
        LeaderboardEntry entry = new LeaderboardEntry(array.getJSONObject(j).getInt("id"), array.getJSONObject(j).getString("name"), array.getJSONObject(j).getString("surname"), array.getJSONObject(j).getString("institution_name"), array.getJSONObject(j).getInt("best_result"));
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
