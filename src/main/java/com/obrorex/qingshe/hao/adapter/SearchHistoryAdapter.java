/*
 * Feeds a list of search words into an adapter view: setNewData swaps the list and asks the view
 * to redraw, getView fills one TextView row per word, and each row's click handler passes its word
 * to whichever listener is set when the tap happens.
 */
package com.obrorex.qingshe.hao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrorex.qingshe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search-history words for a TBFoldLayout. Tapping a word hands it to the OnItemClickListener.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private List<String> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setNewData(List<String> data) {
        // A null list becomes an empty one, so getCount and getItem never read a null list; a
        // non-null list is kept as passed.
        mData = data == null ? new ArrayList<String>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, else inflates item_search_history; either way
        // the root view must be a TextView or the cast fails.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
        final String word = getItem(position);
        view.setText(word);
        // A new click handler is set on every bind and replaces the one a recycled row had, so the
        // row reports the word it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time: the screens set the listener after handing the adapter over.
                if (mListener != null) {
                    mListener.onItemClick(word);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(String bean);
    }
}
