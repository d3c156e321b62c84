package app.multiplication.levelnav;

import android.content.Intent;
import android.view.View;

import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;
import com.syvilio.olicomaths.ui.shared.AvatarActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;

import exercises.ExerciseGame;

import levels.LevelGame;

/**
 * One click handler per main-screen button, told apart by the index fixed at construction.
 * Renumbering a case changes which button opens which game.
 */
public final class MainPregameListener implements View.OnClickListener {

    public final int index;
    public final MultiplicationMainActivity activity;
    
    public MainPregameListener(MultiplicationMainActivity activity, int index){
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MultiplicationMainActivity host = activity;
        // The pregame intent carries no extras. The chosen game reaches PregameActivity only
        // through host.session.game, which is set before the activity is started and this one
        // finished.
        switch (index) {
            // The index is not the game number: index 0 opens LevelGame(1), while LevelGame(0)
            // sits at index 9.
            case 0: {
                LevelGame game = new LevelGame(1);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Indices 1 to 8 open ExerciseGame(index + 21), so 1 opens 22 and 8 opens 29.
            case 1: {
                ExerciseGame game = new ExerciseGame(22);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 2: {
                ExerciseGame game = new ExerciseGame(23);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 3: {
                ExerciseGame game = new ExerciseGame(24);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 4: {
                ExerciseGame game = new ExerciseGame(25);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 5: {
                ExerciseGame game = new ExerciseGame(26);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 6: {
                ExerciseGame game = new ExerciseGame(27);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 7: {
                ExerciseGame game = new ExerciseGame(28);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 8: {
                ExerciseGame game = new ExerciseGame(29);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // LevelGame(0) sits between the exercise range and the rest of the level range.
            case 9: {
                LevelGame game = new LevelGame(0);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Index 10 opens LevelGame(2). Index 11 then jumps to LevelGame(10), breaking the
            // sequence.
            case 10: {
                LevelGame game = new LevelGame(2);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 11: {
                LevelGame game = new LevelGame(10);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Indices 12 to 18 open LevelGame(index - 9), so 12 opens 3 and 18 opens 9.
            case 12: {
                LevelGame game = new LevelGame(3);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 13: {
                LevelGame game = new LevelGame(4);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 14: {
                LevelGame game = new LevelGame(5);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 15: {
                LevelGame game = new LevelGame(6);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 16: {
                LevelGame game = new LevelGame(7);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 17: {
                LevelGame game = new LevelGame(8);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 18: {
                LevelGame game = new LevelGame(9);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Indices 19 to 25 open LevelGame(index - 8), so 19 opens 11 and 25 opens 17. Number
            // 10 is skipped here because it is handled at index 11.
            case 19: {
                LevelGame game = new LevelGame(11);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 20: {
                LevelGame game = new LevelGame(12);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 21: {
                LevelGame game = new LevelGame(13);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 22: {
                LevelGame game = new LevelGame(14);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 23: {
                LevelGame game = new LevelGame(15);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 24: {
                LevelGame game = new LevelGame(16);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            case 25: {
                LevelGame game = new LevelGame(17);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // ExerciseGame(21) comes after the whole level range rather than before
            // ExerciseGame(22) at index 1.
            case 26: {
                ExerciseGame game = new ExerciseGame(21);
                Intent intent = new Intent(host, PregameActivity.class);
                host.session.game = game;
                host.startActivity(intent);
                host.finish();
                return;
            }
            // Any other index, including negatives, opens the avatar screen instead of a game and
            // leaves session.game untouched.
            default:
                host.startActivity(new Intent(host, AvatarActivity.class));
                host.finish();
                return;
        }
    }
}
