/*
 * Caches one dialog leaderboard row's three TextViews, kept as the row's tag.
 */
package app.ui.widgets;

import android.widget.TextView;

public final class DialogLeaderboardViewHolder {

    public TextView name;
    public TextView bestResult;
    public TextView position;
}
