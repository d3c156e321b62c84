/*
 * Routes taps on the addition main menu. Index 0 opens the avatar screen; every other index builds
 * a worksheet, stores it in the activity's appSession and opens the pregame screen. The menu
 * activity is finished after each start, so back does not return to it. The number passed to
 * j1_2.n does not always equal the index: index 1 asks for 10, indexes 2 to 10 ask for one less
 * than the index, 11 to 19 ask for the index itself, and any other index asks for 0.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.j1_2;

import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.shared.AvatarActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;

import worksheet.MultiplicationWorksheet;

/*
 *  Click listener for the addition main menu buttons: the avatar screen and the quiz or game levels.
 *
 * */

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * 0 for the avatar button and 1 to 19 for level buttons; any other value takes the default
     * case.
     */
    public final int index;
    /**
     * Menu screen whose appSession receives the chosen worksheet.
     */
    public final AdditionMainActivity activity;

    public MainMenuClickListener(AdditionMainActivity activity, int index){
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Assigned only on the level paths; the avatar path returns without using it.
        MultiplicationWorksheet worksheet;

        switch (index) {
            // Opens the avatar screen without touching appSession.level.
            case 0:
                activity.startActivity(new Intent(activity, AvatarActivity.class));
                activity.finish();
                // Return has the same effect as the breaks below, since nothing follows the
                // switch.
                return;
            // Index 1 asks for worksheet 10, which shifts the next cases: tracing index 5 gives
            // j1_2.n(activity, 4).
            case 1:
                worksheet = j1_2.n(activity, 10);
                Intent intent = new Intent(activity, PregameActivity.class);
                // The worksheet is stored before startActivity, so appSession already holds it
                // when the pregame screen is launched.
                activity.appSession.level = worksheet;
                activity.startActivity(intent);
                // Finishing after the start removes the menu from the back stack.
                activity.finish();
                break;
            // Indexes 2 to 10 pass the index minus one, covering worksheets 1 to 9.
            case 2:
                worksheet = j1_2.n(activity, 1);
                Intent intent2 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent2);
                activity.finish();
                break;
            case 3:
                worksheet = j1_2.n(activity, 2);
                Intent intent3 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent3);
                activity.finish();
                break;
            case 4:
                worksheet = j1_2.n(activity, 3);
                Intent intent4 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent4);
                activity.finish();
                break;
            case 5:
                worksheet = j1_2.n(activity, 4);
                Intent intent5 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent5);
                activity.finish();
                break;
            case 6:
                worksheet = j1_2.n(activity, 5);
                Intent intent6 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent6);
                activity.finish();
                break;
            case 7:
                worksheet = j1_2.n(activity, 6);
                Intent intent7 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent7);
                activity.finish();
                break;
            case 8:
                worksheet = j1_2.n(activity, 7);
                Intent intent8 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent8);
                activity.finish();
                break;
            case 9:
                worksheet = j1_2.n(activity, 8);
                Intent intent9 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent9);
                activity.finish();
                break;
            case 10:
                worksheet = j1_2.n(activity, 9);
                Intent intent10 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent10);
                activity.finish();
                break;
            // From index 11 up the index and the worksheet number match again: index 11 passes 11
            // and index 19 passes 19.
            case 11:
                worksheet = j1_2.n(activity, 11);
                Intent intent11 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent11);
                activity.finish();
                break;
            case 12:
                worksheet = j1_2.n(activity, 12);
                Intent intent12 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent12);
                activity.finish();
                break;
            case 13:
                worksheet = j1_2.n(activity, 13);
                Intent intent13 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent13);
                activity.finish();
                break;
            case 14:
                worksheet = j1_2.n(activity, 14);
                Intent intent14 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent14);
                activity.finish();
                break;
            case 15:
                worksheet = j1_2.n(activity, 15);
                Intent intent15 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent15);
                activity.finish();
                break;
            case 16:
                worksheet = j1_2.n(activity, 16);
                Intent intent16 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent16);
                activity.finish();
                break;
            case 17:
                worksheet = j1_2.n(activity, 17);
                Intent intent17 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent17);
                activity.finish();
                break;
            case 18:
                worksheet = j1_2.n(activity, 18);
                Intent intent18 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent18);
                activity.finish();
                break;
            case 19:
                worksheet = j1_2.n(activity, 19);
                Intent intent19 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent19);
                activity.finish();
                break;
            // Any index outside 0 to 19, including negative ones, loads worksheet 0. Each
            // worksheet number from 0 to 19 therefore comes from exactly one case.
            default:
                worksheet = j1_2.n(activity, 0);
                Intent intent20 = new Intent(activity, PregameActivity.class);
                activity.appSession.level = worksheet;
                activity.startActivity(intent20);
                activity.finish();
                break;
        }
    }
}
