package app.leaderboard;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request for the school leaderboards. Its form parameters are read from the fragment's user
 * when getParams runs; mode is 0 for the first load and 1 for a refresh.
 */
public final class SchoolLeaderboardRequest extends StringRequest
{
  public final int mode;
  public final SchoolLeaderboardFragment fragment;

  public SchoolLeaderboardRequest(SchoolLeaderboardFragment fragment, String url, Response.Listener responseListener, Response.ErrorListener errorListener, int mode)
  {
    super(Request.Method.POST, url, responseListener, errorListener);
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final Map getParams()
  {
    // Both request modes send the same parameters
    switch (this.mode)
    {
      case 0:
      {
        HashMap params = new HashMap();
        // The fragment's user must be set by the time parameters are built, or this throws.
        params.put("school", String.valueOf(this.fragment.user.school));
        params.put("grade", String.valueOf(this.fragment.user.grade));
        return params;
      }
      default:
      {
        HashMap params = new HashMap();
        params.put("school", String.valueOf(this.fragment.user.school));
        params.put("grade", String.valueOf(this.fragment.user.grade));
        return params;
      }
    }
  }
}
