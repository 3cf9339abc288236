/* Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: a dialog fragment listing the cities, built in code. */
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    static final String TAG = "CityPicker";

    private final FragmentManager fragmentManager;
    private boolean animation;
    private int animationStyle;
    private List<HotCity> hotCities;
    private List<City> allCities;
    private OnPickListener listener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getChildFragmentManager());
    }

    public CityPicker enableAnimation(boolean enable) {
        this.animation = enable;
        return this;
    }

    /** window animations of the dialog, used when enableAnimation(true) */
    public CityPicker setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setAllCities(List<City> allCities) {
        this.allCities = allCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Lists the hot cities, then all cities; a tap on a row picks it. */
    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        List<City> cities = new ArrayList<>();
        if (hotCities != null) cities.addAll(hotCities);
        if (allCities != null) cities.addAll(allCities);
        dialog.cities = cities;
        dialog.listener = listener;
        dialog.animationStyle = animation ? animationStyle : 0;
        dialog.show(fragmentManager, TAG);
    }

    /** Hands the located city to the picker that this fragment shows; state 132 is a found city. */
    public void locateComplete(LocatedCity city, int state) {
        Object dialog = fragmentManager.findFragmentByTag(TAG);
        if (dialog instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) dialog).locateComplete(city, state);
        }
    }
}
