/* Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: a dialog fragment listing the cities, built in code. */
package com.zaaach.citypicker.model;

/** Plain fields: the app stores a List<City> as JSON with Gson. */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
