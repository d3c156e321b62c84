/*
 * Decides which screen opens after a click on the multiplication result screen. With mode 0 it
 * goes back to MultiplicationMainActivity. With any other mode it compares the finished level's
 * levelNumber with progress.multiplicationLevel and builds a TablePracticeLevel or a
 * MultiplicationWorksheet. It then stores that level in the activity's shared appState.level,
 * opens PregameActivity and finishes the result screen. When progress equals the finished level,
 * the same level is rebuilt; when progress is one higher, or for level 1 any higher value, the
 * next level in the sequence is built. A toast appears when level 27 has nothing after it, and
 * several other progress values end the click with no visible effect.
 */
package app.multiplication.levelnav;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import model.BaseLevel;
import app.tables.TablePracticeLevel;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationResultActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;
import worksheet.MultiplicationWorksheet;

/**
 * Each instance is bound to one result activity and one mode. Both fields are final, so every
 * click acts on the activity and mode given at construction, and the listener keeps no other state
 * between clicks.
 */
public final class LevelClickListener implements View.OnClickListener {
    /**
     * Selects the action. 0 returns to the multiplication main screen. Every other int, negative
     * values included, goes to the default branch that navigates by level. The value is not
     * range-checked.
     */
    public final int mode;
    /**
     * Supplies the finished level (level.levelNumber), the player's progress
     * (progress.multiplicationLevel) and the shared appState whose level field receives the chosen
     * level. It is also the Context for each Intent and the screen that finish() closes.
     */
    public final MultiplicationResultActivity activity;

    /**
     * Stores both arguments unchanged, and neither is checked here. Because onClick dereferences
     * the activity on every path, a null activity makes any click throw a NullPointerException
     * instead of failing at construction.
     */
    public LevelClickListener(MultiplicationResultActivity multiplicationResultActivity, int i) {
        this.mode = i;
        this.activity = multiplicationResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Declared as TablePracticeLevel rather than BaseLevel, and written only by the level-1
        // branch.
        TablePracticeLevel tablePracticeLevel;
        Intent intent;
        int i;
        // Each BaseLevel local holds the level built by one or more branches. Typing them as
        // BaseLevel lets a branch store either a TablePracticeLevel or a MultiplicationWorksheet
        // before the shared appState.level assignment. Several branches reuse the same local,
        // which has no effect across branches because each branch returns before another one runs.
        BaseLevel baseLevel;
        BaseLevel baseLevel2;
        BaseLevel baseLevel3;
        BaseLevel baseLevel4;
        BaseLevel baseLevel5;
        BaseLevel baseLevel6;
        BaseLevel baseLevel7;
        BaseLevel baseLevel8;
        BaseLevel baseLevel9;
        BaseLevel baseLevel10;
        BaseLevel baseLevel11;
        BaseLevel baseLevel12;
        BaseLevel baseLevel13;
        BaseLevel baseLevel14;
        BaseLevel baseLevel15;
        BaseLevel baseLevel16;
        // Both fields are copied to locals once. The branches still reread progress.multiplicationLevel on each
        // check, so they see whatever value it holds at that moment.
        int i2 = this.mode;
        MultiplicationResultActivity multiplicationResultActivity = this.activity;
        // Only mode 0 has its own case, so any new mode needs its own case above default or it
        // will be handled as level navigation.
        switch (i2) {
            // This path ignores level and progress entirely.
            case 0:
                // The Intent names only the main multiplication screen. appState is not touched on
                // this path, so appState.level keeps the value it held before the click.
                multiplicationResultActivity.startActivity(new Intent(multiplicationResultActivity, MultiplicationMainActivity.class));
                // Finishing after the start removes the result screen from the back stack, so Back
                // from the main screen does not return to these results.
                multiplicationResultActivity.finish();
                return;
            // Levels are numbered 1 to 27 through level.levelNumber, but the numbers passed to the
            // constructors differ. Table levels 2 to 9 pass index + 8 (index 2 builds
            // TablePracticeLevel(10)). Worksheet levels 10 to 18 pass index + 11 (index 10 builds
            // MultiplicationWorksheet(21)). Index 19 builds TablePracticeLevel(0), and levels 20
            // to 27 pass index - 18 (index 20 builds TablePracticeLevel(2)). Index 1 maps to
            // TablePracticeLevel(1).
            default:
                // Replays the current level when progress equals it, otherwise moves on to the next one
                if (multiplicationResultActivity.level.levelNumber == 1) {
                    // Level 1's replay needs progress exactly 1 and builds TablePracticeLevel(1),
                    // the only place in this listener where that argument is used.
                    if (multiplicationResultActivity.progress.multiplicationLevel == 1) {
                        tablePracticeLevel = new TablePracticeLevel(1);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        // appState.level must be assigned before startActivity, because the Intent
                        // itself carries no level.
                        multiplicationResultActivity.appState.level = tablePracticeLevel;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    // Checked only when progress is not 1, since the block above returned. Any
                    // value above 1 counts: with progress 10 the player still moves on to
                    // TablePracticeLevel(10), the level-2 object, not to level 10's
                    // MultiplicationWorksheet(21).
                    if (multiplicationResultActivity.progress.multiplicationLevel > 1) {
                        tablePracticeLevel = new TablePracticeLevel(10);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = tablePracticeLevel;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    // Reached for progress 0 or below. The click returns with no toast, no new
                    // screen and no finish(), leaving the result screen as it is.
                    return;
                }
                // Levels 2 to 26 share one shape: a replay test on progress == levelNumber, then a
                // next-level test on progress == levelNumber + 1, then a silent return. For level
                // 2, progress 2 builds TablePracticeLevel(10), progress 3 builds
                // TablePracticeLevel(11), and progress 1 or 4 does nothing.
                if (multiplicationResultActivity.level.levelNumber == 2) {
                    // The value is copied into i only for the replay test; the next-level test
                    // below reads the field again.
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 2) {
                        baseLevel16 = new TablePracticeLevel(10);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel16;
                        multiplicationResultActivity.startActivity(intent);
                        // No return follows this finish(), so control continues to the next-level
                        // test. That test is false while progress still equals 2, so the method
                        // reaches the plain return. If progress had become 3 in between, a second
                        // PregameActivity would be started and appState.level would be replaced by
                        // TablePracticeLevel(11).
                        multiplicationResultActivity.finish();
                    }
                    // Level 2 with progress 3 builds TablePracticeLevel(11), the same object the
                    // level-3 branch builds when replaying.
                    if (multiplicationResultActivity.progress.multiplicationLevel == 3) {
                        baseLevel16 = new TablePracticeLevel(11);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel16;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    // Progress values other than 2 and 3, including a progress several levels
                    // ahead, end here with no feedback to the user.
                    return;
                }
                // Level 3 repeats the level-2 shape one step later: progress 3 rebuilds
                // TablePracticeLevel(11) and progress 4 builds TablePracticeLevel(12). In every
                // branch from level 2 on, the replay object equals the previous branch's
                // next-level object.
                if (multiplicationResultActivity.level.levelNumber == 3) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 3) {
                        baseLevel15 = new TablePracticeLevel(11);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel15;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 4) {
                        baseLevel15 = new TablePracticeLevel(12);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel15;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 4 follows the levelNumber + 8 rule: 4 + 8 = 12 on replay, and the next
                // level gives 5 + 8 = 13.
                if (multiplicationResultActivity.level.levelNumber == 4) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 4) {
                        baseLevel14 = new TablePracticeLevel(12);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel14;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 5) {
                        baseLevel14 = new TablePracticeLevel(13);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel14;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 5 gives 5 + 8 = 13 on replay and 6 + 8 = 14 when progress is 6.
                if (multiplicationResultActivity.level.levelNumber == 5) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 5) {
                        baseLevel13 = new TablePracticeLevel(13);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel13;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 6) {
                        baseLevel13 = new TablePracticeLevel(14);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel13;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 6 replay builds TablePracticeLevel(14) (6 + 8), and progress 7 builds
                // TablePracticeLevel(15) (7 + 8).
                if (multiplicationResultActivity.level.levelNumber == 6) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 6) {
                        baseLevel12 = new TablePracticeLevel(14);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel12;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 7) {
                        baseLevel12 = new TablePracticeLevel(15);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel12;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 7 gives TablePracticeLevel(15) on replay and TablePracticeLevel(16) for
                // progress 8. Progress 9 or more leaves the click without effect.
                if (multiplicationResultActivity.level.levelNumber == 7) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 7) {
                        baseLevel11 = new TablePracticeLevel(15);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel11;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 8) {
                        baseLevel11 = new TablePracticeLevel(16);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel11;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 8 with progress 8 builds TablePracticeLevel(16). With progress 9 it builds
                // TablePracticeLevel(17), the last argument produced by the levelNumber + 8 rule.
                if (multiplicationResultActivity.level.levelNumber == 8) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 8) {
                        baseLevel10 = new TablePracticeLevel(16);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel10;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 9) {
                        baseLevel10 = new TablePracticeLevel(17);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel10;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 9 is the last table level of the first run. Its replay still uses
                // TablePracticeLevel(17), but its next-level case switches type.
                if (multiplicationResultActivity.level.levelNumber == 9) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 9) {
                        baseLevel9 = new TablePracticeLevel(17);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel9;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 10) {
                        // First change of type: progress 10 after level 9 builds
                        // MultiplicationWorksheet(21) instead of a TablePracticeLevel. Because it
                        // goes through a BaseLevel local, the appState.level assignment and the
                        // PregameActivity launch stay the same.
                        baseLevel9 = new MultiplicationWorksheet(21);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel9;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Levels 10 to 18 are worksheets built with levelNumber + 11. Level 10 gives 10 +
                // 11 = 21 on replay and 11 + 11 = 22 when progress is 11.
                if (multiplicationResultActivity.level.levelNumber == 10) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 10) {
                        baseLevel8 = new MultiplicationWorksheet(21);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel8;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 11) {
                        baseLevel8 = new MultiplicationWorksheet(22);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel8;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 11 replays MultiplicationWorksheet(22) for progress 11 and moves on to
                // MultiplicationWorksheet(23) for progress 12.
                if (multiplicationResultActivity.level.levelNumber == 11) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 11) {
                        baseLevel7 = new MultiplicationWorksheet(22);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel7;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 12) {
                        baseLevel7 = new MultiplicationWorksheet(23);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel7;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 12 replays MultiplicationWorksheet(23) and moves on to
                // MultiplicationWorksheet(24) when progress is 13.
                if (multiplicationResultActivity.level.levelNumber == 12) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 12) {
                        baseLevel6 = new MultiplicationWorksheet(23);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel6;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 13) {
                        baseLevel6 = new MultiplicationWorksheet(24);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel6;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 13 gives 13 + 11 = 24 on replay and 14 + 11 = 25 for the next worksheet.
                if (multiplicationResultActivity.level.levelNumber == 13) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 13) {
                        baseLevel5 = new MultiplicationWorksheet(24);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel5;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 14) {
                        baseLevel5 = new MultiplicationWorksheet(25);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel5;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 14 gives 14 + 11 = 25 on replay and 15 + 11 = 26 for the next worksheet.
                if (multiplicationResultActivity.level.levelNumber == 14) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 14) {
                        baseLevel4 = new MultiplicationWorksheet(25);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel4;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 15) {
                        baseLevel4 = new MultiplicationWorksheet(26);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel4;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 15 replays MultiplicationWorksheet(26), and progress 16 leads to
                // MultiplicationWorksheet(27).
                if (multiplicationResultActivity.level.levelNumber == 15) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 15) {
                        baseLevel3 = new MultiplicationWorksheet(26);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel3;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 16) {
                        baseLevel3 = new MultiplicationWorksheet(27);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel3;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 16 replays MultiplicationWorksheet(27), and progress 17 builds
                // MultiplicationWorksheet(28).
                if (multiplicationResultActivity.level.levelNumber == 16) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 16) {
                        baseLevel2 = new MultiplicationWorksheet(27);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel2;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 17) {
                        baseLevel2 = new MultiplicationWorksheet(28);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel2;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 17 is the last branch whose next level is still a worksheet: progress 18
                // builds MultiplicationWorksheet(29).
                if (multiplicationResultActivity.level.levelNumber == 17) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 17) {
                        baseLevel = new MultiplicationWorksheet(28);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 18) {
                        baseLevel = new MultiplicationWorksheet(29);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 18 closes the worksheet run. Its replay is MultiplicationWorksheet(29),
                // the highest worksheet argument built here.
                if (multiplicationResultActivity.level.levelNumber == 18) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 18) {
                        baseLevel16 = new MultiplicationWorksheet(29);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel16;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 19) {
                        // Second change of type: progress 19 after level 18 goes back to
                        // TablePracticeLevel with argument 0. That value fits neither the
                        // levelNumber + 8 rule nor the levelNumber - 18 rule used after it.
                        baseLevel16 = new TablePracticeLevel(0);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel16;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 19 replays TablePracticeLevel(0), the same object the level-18 branch
                // built as its next level, so replay and advance agree across this boundary.
                if (multiplicationResultActivity.level.levelNumber == 19) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 19) {
                        baseLevel15 = new TablePracticeLevel(0);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel15;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 20) {
                        // Progress 20 builds TablePracticeLevel(2), which starts the levelNumber -
                        // 18 rule (20 - 18 = 2). Argument 1 belongs only to level 1 and is not
                        // produced here.
                        baseLevel15 = new TablePracticeLevel(2);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel15;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 20 replays TablePracticeLevel(2) and, with progress 21, moves on to
                // TablePracticeLevel(3) (21 - 18).
                if (multiplicationResultActivity.level.levelNumber == 20) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 20) {
                        baseLevel14 = new TablePracticeLevel(2);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel14;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 21) {
                        baseLevel14 = new TablePracticeLevel(3);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel14;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 21 gives 21 - 18 = 3 on replay and 22 - 18 = 4 when progress is 22.
                if (multiplicationResultActivity.level.levelNumber == 21) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 21) {
                        baseLevel13 = new TablePracticeLevel(3);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel13;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 22) {
                        baseLevel13 = new TablePracticeLevel(4);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel13;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 22 gives 22 - 18 = 4 on replay and 23 - 18 = 5 when progress is 23.
                if (multiplicationResultActivity.level.levelNumber == 22) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 22) {
                        baseLevel12 = new TablePracticeLevel(4);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel12;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 23) {
                        baseLevel12 = new TablePracticeLevel(5);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel12;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 23 replays TablePracticeLevel(5) and moves on to TablePracticeLevel(6) for
                // progress 24.
                if (multiplicationResultActivity.level.levelNumber == 23) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 23) {
                        baseLevel11 = new TablePracticeLevel(5);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel11;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 24) {
                        baseLevel11 = new TablePracticeLevel(6);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel11;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 24 builds TablePracticeLevel(6) on replay and TablePracticeLevel(7) when
                // progress is 25.
                if (multiplicationResultActivity.level.levelNumber == 24) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 24) {
                        baseLevel10 = new TablePracticeLevel(6);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel10;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 25) {
                        baseLevel10 = new TablePracticeLevel(7);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel10;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 25 gives 25 - 18 = 7 on replay and 26 - 18 = 8 for progress 26.
                if (multiplicationResultActivity.level.levelNumber == 25) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 25) {
                        baseLevel9 = new TablePracticeLevel(7);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel9;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 26) {
                        baseLevel9 = new TablePracticeLevel(8);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel9;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 26 is the last branch with the usual two-step shape. Progress 27 builds
                // TablePracticeLevel(9), the final level object in the sequence.
                if (multiplicationResultActivity.level.levelNumber == 26) {
                    i = multiplicationResultActivity.progress.multiplicationLevel;
                    if (i == 26) {
                        baseLevel8 = new TablePracticeLevel(8);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel8;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                    }
                    if (multiplicationResultActivity.progress.multiplicationLevel == 27) {
                        baseLevel8 = new TablePracticeLevel(9);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel8;
                        multiplicationResultActivity.startActivity(intent);
                        multiplicationResultActivity.finish();
                        return;
                    }
                    return;
                }
                // Level 27 has no next level to build, so its branch differs from the others in
                // what follows the replay.
                if (multiplicationResultActivity.level.levelNumber == 27) {
                    // The field is read directly here, not through i. Progress 27 rebuilds
                    // TablePracticeLevel(9) (27 - 18).
                    if (multiplicationResultActivity.progress.multiplicationLevel == 27) {
                        baseLevel7 = new TablePracticeLevel(9);
                        intent = new Intent(multiplicationResultActivity, PregameActivity.class);
                        multiplicationResultActivity.appState.level = baseLevel7;
                        multiplicationResultActivity.startActivity(intent);
                        // As in the other branches, no return follows. The test below decides
                        // whether the method stops or continues to the toast.
                        multiplicationResultActivity.finish();
                    }
                    // Only progress exactly 28 leaves this branch and reaches the toast. Progress
                    // 27 returns here after its launch, and any other value, such as 26 or 30,
                    // returns without feedback.
                    if (multiplicationResultActivity.progress.multiplicationLevel != 28) {
                        return;
                    }
                }
                // Also reached for any level.index outside 1 to 27.
                // The result screen is not finished on this path, so the user
                // stays on it.
                Toast.makeText(multiplicationResultActivity.getApplicationContext(), "No Level Available", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
