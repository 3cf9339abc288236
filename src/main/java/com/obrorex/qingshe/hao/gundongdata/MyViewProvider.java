package com.obrorex.qingshe.hao.gundongdata;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.http.api.wode.citylist;
import com.obrorex.qingshe.hao.library.IViewProvider;

/**
 * City row of the two-wheel city picker; MyViewProvider1 is its district row.
 */
public class MyViewProvider implements IViewProvider<citylist.Bean> {

    @Override
    public int resLayout() {
        return R.layout.my_scroll_picker_item_layout;
    }

    @Override
    public void onBindView(View itemView, citylist.Bean data) {
        TextView textView = itemView.findViewById(R.id.tv_content);
        textView.setText(data == null ? null : data.getName());
        // The picker's listener reads the selected city from the tag; blank rows carry null.
        itemView.setTag(data);
    }

    @Override
    public void updateView(View itemView, boolean selected) {
        TextView textView = itemView.findViewById(R.id.tv_content);
        textView.setTextColor(Color.parseColor(selected ? "#589AAA" : "#342434"));
    }
}
