/*
 * Supplies the layout, the text binding and the selection colouring for rows of a scroll picker
 * that lists city child entries.
 */
package com.obrorex.qingshe.hao.gundongdata;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.http.api.wode.citylist;
import com.obrorex.qingshe.hao.library.IViewProvider;

public class MyViewProvider1 implements IViewProvider<citylist.Bean.ChildrenBean> {

    @Override
    public int resLayout() {
        return R.layout.my_scroll_picker_item_layout;
    }

    @Override
    public void onBindView(View itemView, citylist.Bean.ChildrenBean data) {
        TextView textView = itemView.findViewById(R.id.tv_content);
        // Names shorter than four characters get two full-width spaces on each side, so a
        // two-character name becomes six characters wide. A null entry shows no text.
        final String content = data == null ? null : data.getName().length() < 4 ? "　　"+data.getName()+"　　" : data.getName();
        textView.setText(content);
        // The bound entry is stored as the tag, so a row's data can be read back from its view.
        itemView.setTag(data);
    }

    @Override
    public void updateView(View itemView, boolean selected) {
        TextView textView = itemView.findViewById(R.id.tv_content);
        // The selected row and all other rows use two different fixed colours.
        textView.setTextColor(Color.parseColor(selected ? "#589AAA" : "#342434"));
    }
}
