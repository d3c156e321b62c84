/*
 * Picks the next worksheet by comparing the level just played with the level the user has reached.
 * A match builds a MultiplicationWorksheet, stores it on activity.appState.level, starts
 * PregameActivity and finishes the result screen. For played levels 2 to 20, something opens only
 * when the reached level equals the played level or is one higher. For played level 1, any reached
 * level of 1 or more opens something. Played level 20 with reached level 21, and played level 21
 * with any reached level, only show a toast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.addition.AdditionResultActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;

import worksheet.MultiplicationWorksheet;

/**
 * Attached to a button on the addition result screen. levelIndex 0 returns to
 * AdditionMainActivity. Any other value picks a worksheet from two inputs: the level just played
 * (activity.exercise.levelNumber) and the level the user has reached (activity.userProgress.additionLevel). When
 * neither rule matches, nothing happens and the screen stays open.
 */
public final class LevelButtonListener implements View.OnClickListener {

    /**
     * Any non-zero value, positive or negative, takes the same level path. The number is not used
     * beyond the zero test.
     */
    public final int levelIndex;
    /**
     * Supplies exercise.levelNumber, userProgress.additionLevel and appState.level, and is the
     * Context for every intent and toast.
     */
    public final AdditionResultActivity activity;

    /**
     * Nothing is checked here. A null activity only fails when a click reads its fields.
     */
    public LevelButtonListener(AdditionResultActivity activity, int levelIndex) {
        this.levelIndex = levelIndex;
        this.activity = activity;
    }

    /**
     * Both levels are read again on every click, so changes to progress made after the listener
     * was attached are seen. Every branch that launches a screen takes the same four steps: build
     * the worksheet, store it, start PregameActivity, finish this activity.
     */
    @Override/*Redirect to level control sections
                                    If there is any exercise currently,
                                    redirect PregameActivity to play it*/
    public final void onClick(View view) {
        // Both locals are assigned inside each launching branch before they are used. Paths that
        // open nothing leave them unset.
        MultiplicationWorksheet worksheet;
        Intent intent;
        // default is written before case 0, but Java still sends levelIndex 0 to case 0. default
        // handles every other value.
        switch (levelIndex) {
            default:
                // Played level 1 is the only case that tests the reached level with > instead of
                // ==. Any reached level of 2 or more gives the same worksheet.
                if (activity.exercise.levelNumber == 1) {
                    if (activity.userProgress.additionLevel == 1) {
                        // Played 1 with reached 1 passes 10. No other branch passes 10.
                        worksheet = new MultiplicationWorksheet(10);
                        intent = new Intent(activity, PregameActivity.class);
                        // The worksheet is assigned before startActivity, so it is already on
                        // appState when PregameActivity is launched.
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        // finish closes the result screen, so pressing Back on PregameActivity
                        // does not bring it back.
                        activity.finish();
                    } else if (activity.userProgress.additionLevel > 1) {
                        // Played 1 with reached 2 or more passes 12, the value that played level 2
                        // passes when the reached level is also 2. For example, played 1 with
                        // reached 7 still passes 12, not the worksheet for level 7.
                        worksheet = new MultiplicationWorksheet(12);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // A reached level of 0 or below opens nothing, and the result screen stays
                        // open.
                        return;
                    }
                } else if (activity.exercise.levelNumber == 2) {
                    // Levels 2 to 19 all follow one pattern. If reached equals played, the played
                    // level's worksheet is used; if reached equals played + 1, the next level's
                    // worksheet is used. The worksheet number for a played level is 12 to 19 for
                    // levels 2 to 9, then 0 to 9 for levels 10 to 19, and 11 for level 20.
                    if (activity.userProgress.additionLevel == 2) {
                        worksheet = new MultiplicationWorksheet(12);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    // This is a separate if, not an else-if. When the first test has matched, this
                    // test fails and the else returns, but the screen has already been started and
                    // finished.
                    if (activity.userProgress.additionLevel == 3) {
                        worksheet = new MultiplicationWorksheet(13);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // Runs for every reached level except 3, including 2 after its launch. For
                        // reached 1, or 4 and above, nothing opens.
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 3) {
                    // Played 3: reached 3 passes 13, reached 4 passes 14, and any other value
                    // opens nothing.
                    if (activity.userProgress.additionLevel == 3) {
                        worksheet = new MultiplicationWorksheet(13);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 4) {
                        worksheet = new MultiplicationWorksheet(14);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 4) {
                    // Played 4: reached 4 passes 14 and reached 5 passes 15. For played levels 2
                    // to 9, the worksheet number is the played level plus 10.
                    if (activity.userProgress.additionLevel == 4) {
                        worksheet = new MultiplicationWorksheet(14);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 5) {
                        worksheet = new MultiplicationWorksheet(15);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 5) {
                    if (activity.userProgress.additionLevel == 5) {
                        worksheet = new MultiplicationWorksheet(15);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 6) {
                        worksheet = new MultiplicationWorksheet(16);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 6) {
                    if (activity.userProgress.additionLevel == 6) {
                        worksheet = new MultiplicationWorksheet(16);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    // Trace for played 6, reached 7: the first if fails (7 ≠ 6), this one matches,
                    // worksheet 17 is stored and PregameActivity starts, and the else is skipped.
                    if (activity.userProgress.additionLevel == 7) {
                        worksheet = new MultiplicationWorksheet(17);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 7) {
                    if (activity.userProgress.additionLevel == 7) {
                        worksheet = new MultiplicationWorksheet(17);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 8) {
                        worksheet = new MultiplicationWorksheet(18);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 8) {
                    if (activity.userProgress.additionLevel == 8) {
                        worksheet = new MultiplicationWorksheet(18);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 9) {
                        worksheet = new MultiplicationWorksheet(19);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 9) {
                    if (activity.userProgress.additionLevel == 9) {
                        worksheet = new MultiplicationWorksheet(19);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 10) {
                        // Reached 10 after playing 9 passes 0, the same value used below when
                        // level 10 is played again.
                        worksheet = new MultiplicationWorksheet(0);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 10) {
                    if (activity.userProgress.additionLevel == 10) {
                        worksheet = new MultiplicationWorksheet(0);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 11) {
                        // Reached 11 after playing 10 passes 1, the same value the played-11
                        // branch uses when reached is also 11.
                        worksheet = new MultiplicationWorksheet(1);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 11) {
                    if (activity.userProgress.additionLevel == 11) {
                        worksheet = new MultiplicationWorksheet(1);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 12) {
                        worksheet = new MultiplicationWorksheet(2);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 12) {
                    if (activity.userProgress.additionLevel == 12) {
                        worksheet = new MultiplicationWorksheet(2);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 13) {
                        worksheet = new MultiplicationWorksheet(3);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 13) {
                    if (activity.userProgress.additionLevel == 13) {
                        worksheet = new MultiplicationWorksheet(3);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 14) {
                        worksheet = new MultiplicationWorksheet(4);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 14) {
                    if (activity.userProgress.additionLevel == 14) {
                        worksheet = new MultiplicationWorksheet(4);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 15) {
                        worksheet = new MultiplicationWorksheet(5);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 15) {
                    if (activity.userProgress.additionLevel == 15) {
                        worksheet = new MultiplicationWorksheet(5);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 16) {
                        worksheet = new MultiplicationWorksheet(6);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 16) {
                    if (activity.userProgress.additionLevel == 16) {
                        worksheet = new MultiplicationWorksheet(6);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 17) {
                        worksheet = new MultiplicationWorksheet(7);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 17) {
                    if (activity.userProgress.additionLevel == 17) {
                        worksheet = new MultiplicationWorksheet(7);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 18) {
                        worksheet = new MultiplicationWorksheet(8);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 18) {
                    if (activity.userProgress.additionLevel == 18) {
                        worksheet = new MultiplicationWorksheet(8);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 19) {
                        worksheet = new MultiplicationWorksheet(9);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 19) {
                    if (activity.userProgress.additionLevel == 19) {
                        worksheet = new MultiplicationWorksheet(9);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (activity.userProgress.additionLevel == 20) {
                        worksheet = new MultiplicationWorksheet(11);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }  else if (activity.exercise.levelNumber == 20) {
                    if (activity.userProgress.additionLevel == 20) {
                        worksheet = new MultiplicationWorksheet(11);
                        intent = new Intent(activity, PregameActivity.class);
                        activity.appState.level = worksheet;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    // Reached 21 after playing 20 only shows a toast. Nothing is stored on
                    // appState and the activity stays open.
                    if (activity.userProgress.additionLevel == 21) {
                        Toast.makeText(activity.getApplicationContext(), "No Level Available", Toast.LENGTH_SHORT).show();
                    }
                    // This return runs whatever the reached level is, so reached levels other than
                    // 20 and 21 also leave the screen as it is.
                    return;
                } else if (activity.exercise.levelNumber == 21) {
                    Toast.makeText(activity.getApplicationContext(), "No Level Available", Toast.LENGTH_SHORT).show();
                }
                // Played levels outside 1 to 21, such as 0 or 22, skip every branch and end here
                // with nothing shown. This break also stops default from falling through into the
                // case 0 statements below.
                break;
            // Unlike the level branches, this path stores nothing on appState and goes straight to
            // AdditionMainActivity.
            case 0:
                intent = new Intent(activity, AdditionMainActivity.class);
                activity.startActivity(intent);
                // Finishing here closes the result screen, so pressing Back on
                // AdditionMainActivity does not return to it.
                activity.finish();
        }
    }
}
