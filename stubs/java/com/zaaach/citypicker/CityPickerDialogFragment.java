/* Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: a dialog fragment listing the cities, built in code. */
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/** A cancel button, the located city (asked for through onLocate) and the list of cities. */
public class CityPickerDialogFragment extends DialogFragment {
    private static final int LOCATE_SUCCESS = 132;

    List<City> cities = new ArrayList<>();
    OnPickListener listener;
    int animationStyle;
    private LocatedCity located;
    private TextView locatedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView cancel = new TextView(requireContext());
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> getDialog().cancel());
        locatedView = new TextView(requireContext());
        locatedView.setText("正在定位…");
        locatedView.setPadding(pad, pad, pad, pad);
        // the located city is not in the list: it is picked with position -1
        locatedView.setOnClickListener(v -> {
            if (located != null) pick(-1, located);
            else listener.onLocate();
        });
        List<String> names = new ArrayList<>();
        for (City city : cities) names.add(city.getName());
        // Unlike the library's picker, which has a search box, a grid of hot cities and a letter
        // index beside the list, this stub shows one flat ListView of names with no search or
        // index. The hot cities come first in that list, so the positions handed to onPick count
        // them too.
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(position, cities.get(position)));
        root.addView(cancel);
        root.addView(locatedView);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onLocate();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (animationStyle != 0) getDialog().getWindow().setWindowAnimations(animationStyle);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancel();
    }

    void locateComplete(LocatedCity city, int state) {
        located = state == LOCATE_SUCCESS ? city : null;
        locatedView.setText(located != null ? "当前定位：" + city.getName() : "定位失败，点击重试");
    }

    private void pick(int position, City city) {
        listener.onPick(position, city);
        dismiss();
    }
}
