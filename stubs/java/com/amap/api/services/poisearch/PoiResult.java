/* Stand-in for AMap's search SDK (com.amap.api.services), whose service can't be reached here: searches the POI file stubs/resources/amap/poi.json. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final List<String> suggestionCities;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, List<String> suggestionCities) {
        this.query = query;
        this.pois = pois;
        this.suggestionCities = suggestionCities;
    }

    /** the very Query that was searched */
    public PoiSearch.Query getQuery() {
        return query;
    }

    /** the page of places found */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** when a search in one city found nothing: the cities whose places match the keyword */
    public List<String> getSearchSuggestionCitys() {
        return suggestionCities;
    }
}
