/*
 * Caches one main leaderboard row's three TextViews, kept as the row's tag.
 */
package app.ui.widgets;

import android.widget.TextView;

public final class LeaderboardViewHolder {

    public TextView name;
    public TextView bestResult;
    public TextView position;
}
