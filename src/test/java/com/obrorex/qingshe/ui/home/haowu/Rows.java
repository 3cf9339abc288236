package com.obrorex.qingshe.ui.home.haowu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;

/** Rows of the goods screens' lists, made and bound by the lists' own adapters, as the list shows them. */
public final class Rows {

    private Rows() {
    }

    public static View row(RecyclerView list, int pos) {
        return row(list.getAdapter(), list, pos);
    }

    public static View row(RecyclerView.Adapter adapter, ViewGroup parent, int pos) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    /** The text of the row's view id. */
    public static String text(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    public static String title(RecyclerView list, int pos) {
        return text(list, pos, R.id.mTitle);
    }

    /** The titles the list shows, joined by ",". */
    public static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(title(list, i));
        }
        return titles.toString();
    }

    /** Opens the screen's price filter, types the bounds and taps 完成. */
    public static void priceFilter(Activity screen, String low, String high) {
        screen.findViewById(R.id.mShaixuan).performClick();
        ((EditText) screen.findViewById(R.id.mZuidi)).setText(low);
        ((EditText) screen.findViewById(R.id.mZuigao)).setText(high);
        screen.findViewById(R.id.mWancheng).performClick();
    }

    /** Taps the row's view id. */
    public static void tap(RecyclerView list, int pos, int id) {
        row(list, pos).findViewById(id).performClick();
    }
}
