/*
 * Copies lifecycle start and stop events into the owning GameCountdownTimer's isStarted flag as
 * they arrive through g.
 */
package app.lifecycle;

import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.q_2;

public final class VisibilityObserver implements o_2 {
    public final GameCountdownTimer owner;

    public VisibilityObserver(GameCountdownTimer gameCountdownTimer) {
        this.owner = gameCountdownTimer;
    }

    // Tracks whether the owner is between ON_START and ON_STOP.
    @Override
    public final void g(q_2 source, k_2 event) {
        GameCountdownTimer owner = this.owner;
        boolean started;
        if (event == k_2.ON_START) {
            started = true;
        } else {
            // Any other event returns before the assignment, so isStarted keeps its last value.
            if (event != k_2.ON_STOP) {
                return;
            }
            started = false;
        }
        owner.isStarted = started;
    }
}
