/*
 * Supplies rows for the main leaderboard list from LeaderboardEntry objects, reusing, coloring and
 * sizing rows the same way as the dialog version. The rank shown here is the row index plus one,
 * not a field of the entry. A tap runs DialogClickListener mode 0, which shows the entry in a
 * Snackbar.
 */
package app.ui.widgets;

import model.LeaderboardEntry;
import model.UserProfile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.syvilio.olicomaths.R;

import java.util.ArrayList;

import util.LeaderboardFormat;

public final class LeaderboardAdapter extends ArrayAdapter {

    public final UserProfile currentUser;
    public final LeaderboardFormat formatter = new LeaderboardFormat();


    public LeaderboardAdapter(ArrayList data, UserProfile currentUser, Context context) {
        super(context, R.layout.layout_leaderboard_item, data);
        this.currentUser = currentUser;
    }

    @Override
    public final void addAll(Object[] data) {
        // Throws ClassCastException unless the array's runtime type is LeaderboardEntry[];
        // notifyDataSetChanged then redraws the list.
        super.addAll((LeaderboardEntry[]) data);
        notifyDataSetChanged();
    }

    @Override
    public final void clear() {
        super.clear();
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Resources mResources = getContext().getResources();
        DisplayMetrics displayMetrics = mResources.getDisplayMetrics();
        LeaderboardEntry data = ((LeaderboardEntry) getItem(position));
        LeaderboardViewHolder holder;
        View view;

        // check if the view already exists
        if (convertView == null) {
            holder = new LeaderboardViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_leaderboard_item,
                    parent, false);
            holder.name = view.findViewById(R.id.name);
            holder.bestResult = view.findViewById(R.id.best_result);
            holder.position = view.findViewById(R.id.position);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (LeaderboardViewHolder) view.getTag();
        }

        // Both branches set every color because a recycled row keeps its previous entry's colors;
        // the current user's row, matched by remote id, is yellow.
        if (data.userId == this.currentUser.remoteId) {
            holder.name.setTextColor(Color.parseColor(getContext().getString(R.color.olico_yellow)));
            holder.position.setTextColor(Color.parseColor(getContext().getString(R.color.olico_yellow)));
            holder.bestResult.setTextColor(Color.parseColor(getContext().getString(R.color.olico_yellow)));
        }
        else {
            holder.name.setTextColor(Color.parseColor(getContext().getString(R.color.white)));
            holder.position.setTextColor(Color.parseColor(getContext().getString(R.color.white)));
            holder.bestResult.setTextColor(Color.parseColor(getContext().getString(R.color.white)));
        }
        holder.name.setText(formatter.formatName(data.firstName, data.lastName));
        // Indexes 0 to 8 show ranks 1 to 9 with a leading space, so index 4 shows " 5" and index 9
        // shows "10", which keeps the digits aligned.
        if (position >=0 && position < 9) {
            holder.position.setText(" " + (position + 1));
        } else {
            holder.position.setText("" + (position + 1));
        }
        holder.bestResult.setText(formatter.formatTime(data.bestTime));
        // Each width is a tenth of the screen, which is 108 pixels on a screen 1080 pixels wide.
        holder.name.setWidth((int) (0.1 * displayMetrics.widthPixels));
        holder.bestResult.setWidth((int) (0.1 * displayMetrics.widthPixels));
        // The listener is rebuilt on every bind so that a tap always refers to the entry now in
        // the row.
        view.setOnClickListener(new DialogClickListener(this, 0, data));

        return view;
    }
}
