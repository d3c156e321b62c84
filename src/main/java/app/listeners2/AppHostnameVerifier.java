/*
 * Verifies TLS hostnames for HTTPS connections by handing every check to the platform's default
 * verifier. Each instance carries a variant number fixed at construction. verify first reads one
 * static field from a screen or leaderboard class chosen by that number, then delegates. The
 * instance holds no other state, so one object can serve any number of connections.
 */
package app.listeners2;

import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalResultActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalResultActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeResultOnlineActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;
import com.syvilio.olicomaths.ui.user_management.YearEndUpdateUserActivity;

import app.leaderboard.AllLeaderboardFragment;
import app.leaderboard.SchoolLeaderboardFragment;
import app.leaderboard.WeeklyLeaderboardFragment;
import model.Province;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AppHostnameVerifier implements HostnameVerifier {
    /**
     * Static and captured during class initialization, so all instances share the same delegate
     * regardless of their variant.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    /**
     * Values 0 to 10 each pick one case below; any other value, including negatives, takes the
     * default branch.
     */
    public final int variant;

    public AppHostnameVerifier(int variant) {
        this.variant = variant;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        // Each branch only reads a static value into a local. For example, variant 7 reads
        // AllLeaderboardFragment.INITIAL_MODE, while 11 or -1 reads
        // YearEndUpdateUserActivity.selectedProvince.
        switch (this.variant) {
            case 0:
                Province appSettings = RegisterOnlineActivity.selectedProvince;
                break;
            case 1:
                int i2 = Challenge1To5FinalPregameActivity.resultCode;
                break;
            case 2:
                int i3 = Challenge1To5FinalResultActivity.resultCode;
                break;
            case 3:
                int i4 = ChallengeFinalPregameActivity.resultCode;
                break;
            case 4:
                int i5 = ChallengeFinalResultActivity.defaultCode;
                break;
            case 5:
                int i6 = ChallengeMainActivity.defaultCode;
                break;
            case 6:
                int i7 = ChallengeResultOnlineActivity.UNSET_TIME;
                break;
            case 7:
                int i8 = AllLeaderboardFragment.INITIAL_MODE;
                break;
            case 8:
                int i9 = SchoolLeaderboardFragment.INITIAL_MODE;
                break;
            case 9:
                int i10 = WeeklyLeaderboardFragment.INITIAL_MODE;
                break;
            case 10:
                Province appSettings2 = UpdateUserActivity.selectedProvince;
                break;
            default:
                Province appSettings3 = YearEndUpdateUserActivity.selectedProvince;
                break;
        }
        // The result always comes from the platform's default verifier, kept from before any
        // instance replaced it, whatever the variant.
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
