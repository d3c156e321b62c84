/*
 * Builds the weekly leaderboard screen. It inflates the layout and stores the list, the swipe
 * layout and the current user in public fields that its listeners read. It registers
 * WeeklyLeaderboardListener for pull-to-refresh. Unless the user's name or surname is "open", it
 * shows a yellow-tinted progress bar and fetches leaderboard/weekly as a JSON array. Separate
 * WeeklyLeaderboardBarListener instances handle success and failure.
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

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.AppState;
import core.RequestManager;
import model.UserProfile;
import com.android.volley.toolbox.JsonArrayRequest;
import androidx.core.content.ContextCompat;

import com.syvilio.olicomaths.R;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class WeeklyLeaderboardFragment extends Fragment
{
  public static final int INITIAL_MODE = 0;
  /**
   * These fields are public for the listener classes and stay null until onCreateView has run.
   */
  public ListView listView;
  public LinearLayout rootView;
  public SwipeRefreshLayout refreshLayout;
  public UserProfile user;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Without a parent container no view is built and the fields stay unset.
    if (container == null) {
      return null;
    }
    this.rootView = ((LinearLayout)inflater.inflate(R.layout.fragment_leaderboard_weekly, container, false));
    // Pre-Lollipop devices get their own SSL socket factory
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
    {
      try
      {
        // This changes the process-wide default factory for HttpsURLConnection, so every such
        // connection in the app is affected.
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        sslContext.init(null, null, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
      }
      catch (Exception e)
      {
        // Keep the default SSL setup
      }
    }
    // The user must be non-null here, because its name and surname are dereferenced below.
    this.user = AppState.instance.user;
    this.listView = ((ListView)this.rootView.findViewById(R.id.weekly_leaderboard_list_view));
    this.refreshLayout = ((SwipeRefreshLayout)this.rootView.findViewById(R.id.weekly_swipe_refresh_layout));
    this.refreshLayout.setOnRefreshListener(new WeeklyLeaderboardListener(this));
    this.refreshLayout.setColorSchemeResources(R.color.olico_red, R.color.olico_green, R.color.olico_blue_light, R.color.olico_yellow, R.color.olico_blue_dark);
    // The fetch is skipped if either name or surname equals "open", while swipe-to-refresh remains
    // wired.
    if ((!this.user.name.equals("open")) && (!this.user.surname.equals("open")))
    {
      ProgressBar progressBar = (ProgressBar)this.rootView.findViewById(R.id.indeterminate_progress_bar);
      // SRC_IN paints the indeterminate drawable solid yellow while keeping its alpha.
      progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(requireContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
      // The bar listener sets it back to INVISIBLE on both success and failure.
      progressBar.setVisibility(View.VISIBLE);
      String url = "https://learn.example/oas_api/v1.0.0/leaderboard/weekly";
      // Distinct success and error instances share one progress bar, so whichever Volley calls
      // hides it.
      JsonArrayRequest request = new JsonArrayRequest(url, new WeeklyLeaderboardBarListener(this, progressBar), new WeeklyLeaderboardBarListener(this, progressBar));
      // The request is only queued, and its reply arrives after the view has been returned.
      RequestManager.getInstance(requireContext()).add(request);
    }
    return this.rootView;
  }
}
