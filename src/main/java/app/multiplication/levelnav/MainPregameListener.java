/*
 * Starts a game from the multiplication main screen, with each button getting a listener whose
 * fixed index names one of 27 games. A hard-coded table maps the index to either a
 * TablePracticeLevel or a MultiplicationWorksheet with a given number. That game is stored in the
 * host's shared appData.level, then PregameActivity is started and the host finishes. Every case
 * returns at once, so none falls through into the next.
 */
package app.multiplication.levelnav;

import android.content.Intent;
import android.view.View;

import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;
import com.syvilio.olicomaths.ui.shared.AvatarActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;

import worksheet.MultiplicationWorksheet;

import app.tables.TablePracticeLevel;

public final class MainPregameListener implements View.OnClickListener {

    /**
     * Fixed at construction. The switch below maps it to a game, and values outside 0 to 26 fall
     * to the avatar screen.
     */
    public final int index;
    /**
     * Screen whose appData is written and which is finished after each launch.
     */
    public final MultiplicationMainActivity activity;
    
    public MainPregameListener(MultiplicationMainActivity activity, int index){
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MultiplicationMainActivity host = activity;
        // The pregame intent carries no extras. The chosen game reaches PregameActivity only
        // through host.appData.level, which is set before the activity is started and this one
        // finished.
        switch (index) {
            // The index is not the game number: index 0 opens TablePracticeLevel(1), while TablePracticeLevel(0)
            // sits at index 9.
            case 0: {
                // Both TablePracticeLevel and MultiplicationWorksheet objects are assigned to
                // appData.level, so that field accepts either type.
                TablePracticeLevel game = new TablePracticeLevel(1);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                // finish runs after startActivity, so the main screen is closed only once the
                // pregame screen has been requested.
                host.finish();
                return;
            }
            // Indices 1 to 8 open MultiplicationWorksheet(index + 21), so 1 opens 22 and 8 opens 29.
            case 1: {
                // Worked case: 1 + 21 = 22.
                MultiplicationWorksheet game = new MultiplicationWorksheet(22);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 2: {
                // 2 + 21 = 23.
                MultiplicationWorksheet game = new MultiplicationWorksheet(23);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 3: {
                // 3 + 21 = 24.
                MultiplicationWorksheet game = new MultiplicationWorksheet(24);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 4: {
                // 4 + 21 = 25.
                MultiplicationWorksheet game = new MultiplicationWorksheet(25);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 5: {
                // 5 + 21 = 26.
                MultiplicationWorksheet game = new MultiplicationWorksheet(26);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 6: {
                // 6 + 21 = 27.
                MultiplicationWorksheet game = new MultiplicationWorksheet(27);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 7: {
                // 7 + 21 = 28.
                MultiplicationWorksheet game = new MultiplicationWorksheet(28);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 8: {
                // 8 + 21 = 29, the last worksheet in this run of indices.
                MultiplicationWorksheet game = new MultiplicationWorksheet(29);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // TablePracticeLevel(0) sits between the exercise range and the rest of the level range.
            case 9: {
                // Number 0 directly follows index 8, which holds worksheet 29.
                TablePracticeLevel game = new TablePracticeLevel(0);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Index 10 opens TablePracticeLevel(2). Index 11 then jumps to TablePracticeLevel(10), breaking the
            // sequence.
            case 10: {
                // With this case, practice numbers 0, 1 and 2 sit at indices 9, 0 and 10.
                TablePracticeLevel game = new TablePracticeLevel(2);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 11: {
                // Number 10 is placed here instead of at index 19, where the index - 9 rule of the
                // next run would put it.
                TablePracticeLevel game = new TablePracticeLevel(10);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Indices 12 to 18 open TablePracticeLevel(index - 9), so 12 opens 3 and 18 opens 9.
            case 12: {
                // 12 - 9 = 3.
                TablePracticeLevel game = new TablePracticeLevel(3);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 13: {
                // 13 - 9 = 4.
                TablePracticeLevel game = new TablePracticeLevel(4);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 14: {
                // 14 - 9 = 5.
                TablePracticeLevel game = new TablePracticeLevel(5);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 15: {
                // 15 - 9 = 6.
                TablePracticeLevel game = new TablePracticeLevel(6);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 16: {
                // 16 - 9 = 7.
                TablePracticeLevel game = new TablePracticeLevel(7);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 17: {
                // 17 - 9 = 8.
                TablePracticeLevel game = new TablePracticeLevel(8);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 18: {
                // 18 - 9 = 9, the last number before 10, which already sits at index 11.
                TablePracticeLevel game = new TablePracticeLevel(9);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Indices 19 to 25 open TablePracticeLevel(index - 8), so 19 opens 11 and 25 opens 17. Number
            // 10 is skipped here because it is handled at index 11.
            case 19: {
                // 19 - 8 = 11.
                TablePracticeLevel game = new TablePracticeLevel(11);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 20: {
                // 20 - 8 = 12.
                TablePracticeLevel game = new TablePracticeLevel(12);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 21: {
                // 21 - 8 = 13.
                TablePracticeLevel game = new TablePracticeLevel(13);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 22: {
                // 22 - 8 = 14.
                TablePracticeLevel game = new TablePracticeLevel(14);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 23: {
                // 23 - 8 = 15.
                TablePracticeLevel game = new TablePracticeLevel(15);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 24: {
                // 24 - 8 = 16.
                TablePracticeLevel game = new TablePracticeLevel(16);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 25: {
                // 25 - 8 = 17, the highest practice number in the table. Practice levels cover
                // numbers 0 to 17 over 18 indices: 0, 9, 10, 11 and 12 to 25.
                TablePracticeLevel game = new TablePracticeLevel(17);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // MultiplicationWorksheet(21) comes after the whole level range rather than before
            // MultiplicationWorksheet(22) at index 1.
            case 26: {
                // With this case the worksheets cover numbers 21 to 29 over nine indices, 1 to 8
                // and 26.
                MultiplicationWorksheet game = new MultiplicationWorksheet(21);
                Intent intent = new Intent(host, PregameActivity.class);
                host.appData.level = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Any other index, including negatives, opens the avatar screen instead of a game and
            // leaves appData.level untouched.
            default:
                // Because appData.level is not changed here, whatever game was stored earlier
                // stays in place.
                host.startActivity(new Intent(host, AvatarActivity.class));
                host.finish();
                return;
        }
    }
}
