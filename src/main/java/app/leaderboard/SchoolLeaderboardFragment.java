/*
 * Builds the school leaderboard screen, which posts form data and lets a switch choose between
 * whole-school and same-grade ranking. The switch state picks the URL each time a request is
 * built. Unless the user is "open", the first load uses mode 0 with SchoolLeaderboardBarListener
 * and a progress bar. loadLeaderboard, reached from swipe-to-refresh through
 * SchoolLeaderboardListener, uses mode 1 and lets that listener stop the spinner. Both paths give
 * the request a 120-second timeout.
 */
package app.leaderboard;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.AppState;
import core.RequestManager;
import app.listeners2.ClickRouter;
import model.UserProfile;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import androidx.core.content.ContextCompat;

import com.syvilio.olicomaths.R;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class SchoolLeaderboardFragment extends Fragment
{
  public static final int INITIAL_MODE = 0;
  public ListView listView;
  public LinearLayout rootView;
  public SwipeRefreshLayout refreshLayout;
  /**
   * The switch is read whenever a request is built, so its state at swipe time decides which list
   * is fetched.
   */
  public SwitchCompat schoolGradeSwitch;
  public UserProfile user;

  /**
   * This relies on onCreateView having set schoolGradeSwitch and user, because the request reads
   * the fragment's user when it builds its parameters.
   */
  public final void loadLeaderboard()
  {
    // Unchecked selects leaderboard/school and checked selects leaderboard/school-grade.
    String url = !this.schoolGradeSwitch.isChecked() ? "https://learn.example/oas_api/v1.0.0/leaderboard/school" : "https://learn.example/oas_api/v1.0.0/leaderboard/school-grade";
    Request<?> request = new SchoolLeaderboardRequest(this, url, new SchoolLeaderboardListener(this), new SchoolLeaderboardListener(this), 1);
    // The initial timeout is 120000 ms per attempt, with Volley's default retry count and backoff
    // multiplier.
    request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    RequestManager.getInstance(requireContext()).add(request);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // With no parent container no view is created, and loadLeaderboard would then find
    // schoolGradeSwitch null.
    if (container == null) {
      return null;
    }
    this.rootView = ((LinearLayout)inflater.inflate(R.layout.fragment_leaderboard_school, container, false));
    // Pre-Lollipop devices get their own SSL socket factory
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
    {
      try
      {
        // This sets the process-wide default factory for HttpsURLConnection, not one used only by
        // this screen.
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        sslContext.init(null, null, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
      }
      catch (Exception e)
      {
        // Keep the default SSL setup
      }
    }
    this.user = AppState.instance.user;
    this.listView = ((ListView)this.rootView.findViewById(R.id.school_leaderboard_list_view));
    this.refreshLayout = ((SwipeRefreshLayout)this.rootView.findViewById(R.id.school_swipe_refresh_layout));
    // The switch must be looked up before anything calls loadLeaderboard.
    this.schoolGradeSwitch = ((SwitchCompat)this.rootView.findViewById(R.id.show_only_grade));
    this.refreshLayout.setOnRefreshListener(new SchoolLeaderboardListener(this));
    this.refreshLayout.setColorSchemeResources(R.color.olico_red, R.color.olico_green, R.color.olico_blue_light, R.color.olico_yellow, R.color.olico_blue_dark);
    // Clicks on the switch go to a ClickRouter built with the code 8 and this fragment.
    this.schoolGradeSwitch.setOnClickListener(new ClickRouter(8, this));
    // The first fetch is skipped if either the name or the surname is "open", but refresh stays
    // available.
    if ((!this.user.name.equals("open")) && (!this.user.surname.equals("open")))
    {
      ProgressBar progressBar = (ProgressBar)this.rootView.findViewById(R.id.indeterminate_progress_bar);
      progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(requireContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
      progressBar.setVisibility(View.VISIBLE);
      String url = !this.schoolGradeSwitch.isChecked() ? "https://learn.example/oas_api/v1.0.0/leaderboard/school" : "https://learn.example/oas_api/v1.0.0/leaderboard/school-grade";
      // Mode 0 marks the first load, and the same listener class handles both success and error so
      // the bar is hidden either way.
      Request<?> request = new SchoolLeaderboardRequest(this, url, new SchoolLeaderboardBarListener(this, progressBar), new SchoolLeaderboardBarListener(this, progressBar), 0);
      // This timeout repeats the one in loadLeaderboard, so changing one without the other gives
      // the two loads different limits.
      request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      RequestManager.getInstance(requireContext()).add(request);
    }
    return this.rootView;
  }
}
