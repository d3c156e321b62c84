/*
 * Supplies the rows of the leaderboard shown inside a dialog from a list of LeaderboardEntry
 * objects. getView inflates a row once and keeps its TextViews in a DialogLeaderboardViewHolder
 * stored as the row's tag. On every bind it sets the colors, name, rank and best time, and
 * attaches a DialogClickListener in mode 1 that shows the entry's details. addAll and clear notify
 * the list after changing the data.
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
import android.widget.TextView;

import com.syvilio.olicomaths.R;

import java.util.ArrayList;

import util.LeaderboardFormat;

public final class DialogLeaderboardAdapter extends ArrayAdapter {

    /** Formats the displayed names and times */
    public final LeaderboardFormat formatter = new LeaderboardFormat();
    /** The current user profile */
    public final UserProfile currentUser;
    /** Default value */
    public static final int DEFAULT_VALUE = 0;

    public DialogLeaderboardAdapter(ArrayList data, UserProfile currentUser, Context context) {
        super(context, R.layout.layout_leaderboard_item_dialog, data);
        this.currentUser = currentUser;
    }

    @Override
    public final void addAll(Object[] data) {
        // The array's runtime type must be LeaderboardEntry[]; a plain Object[] that holds entries
        // still fails this cast with ClassCastException.
        super.addAll((LeaderboardEntry []) data);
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
        DialogLeaderboardViewHolder holder;
        View view;

        // check if the view already exists
        if (convertView == null) {
            holder = new DialogLeaderboardViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_leaderboard_item_dialog,
                                                            parent, false);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.bestResult = view.findViewById(R.id.best_result);
            holder.position = view.findViewById(R.id.position);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DialogLeaderboardViewHolder) view.getTag();
        }

        // Every bind sets all three colors, because a recycled row keeps the colors its previous
        // entry gave it; the current user's entry, matched by remote id, is yellow and the rest
        // are white.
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
        int posNumber = data.position;
        // The rank comes from the entry itself, and ranks 1 to 9 get a leading space so they line
        // up with two-digit ranks: 7 shows as " 7" and 12 as "12".
        if (posNumber >= 1 && posNumber <= 9) {
            holder.position.setText(" " + posNumber);
        } else {
            holder.position.setText("" + posNumber);
        }
        holder.bestResult.setText(formatter.formatTime(data.bestTime));
        // Name and time are each given 10% of the screen width, which is 108 pixels on a screen
        // 1080 pixels wide.
        holder.name.setWidth((int)(0.1 * displayMetrics.widthPixels));
        holder.bestResult.setWidth((int)(0.1 * displayMetrics.widthPixels));
        // A new listener is set on each bind, so a recycled row reports the entry it now shows.
        view.setOnClickListener(new DialogClickListener(this, 1, data));

        return view;
    }
}
