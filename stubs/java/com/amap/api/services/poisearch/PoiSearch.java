/* Stand-in for AMap's search SDK (com.amap.api.services), whose service can't be reached here: searches the POI file stubs/resources/amap/poi.json. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Finds the places whose title or address holds the keyword, in the query's city (all cities when it
 * is empty) and, with a bound, within its radius, nearest first. The type is not filtered: the file
 * carries none. The answer comes on the main looper with rCode 1000, the service's success.
 */
public class PoiSearch {
    private static final int SUCCESS = 1000;
    private static final double EARTH_RADIUS_METRES = 6371000;
    private static List<PoiItem> places;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The search and the first read of poi.json both run on the main looper, whereas AMap's SDK
     * sends its request from a worker thread and only delivers the callback on the main thread.
     */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<PoiItem> matches = new ArrayList<>();
            ArrayList<PoiItem> found = new ArrayList<>();
            for (PoiItem place : places()) {
                if (!place.getTitle().contains(query.keyword) && !place.getSnippet().contains(query.keyword)) continue;
                matches.add(place);
                if ((query.city.isEmpty() || place.getCityName().contains(query.city))
                        && (bound == null || distance(bound.center, place.getLatLonPoint()) <= bound.radius)) {
                    found.add(place);
                }
            }
            if (bound != null) {
                Collections.sort(found, (a, b) -> Double.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint())));
            }
            LinkedHashSet<String> suggestions = new LinkedHashSet<>();
            if (found.isEmpty() && !query.city.isEmpty()) {
                for (PoiItem place : matches) suggestions.add(place.getCityName());
            }
            int from = Math.min(found.size(), Math.max(query.pageNum - 1, 0) * query.pageSize);
            ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
            // rCode is always 1000 here, while AMap's service reports failures, such as a network
            // error, to this same callback with other codes.
            listener.onPoiSearched(new PoiResult(query, page, new ArrayList<>(suggestions)), SUCCESS);
        });
    }

    private static synchronized List<PoiItem> places() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(PoiSearch.class.getResourceAsStream("/amap/poi.json"), StandardCharsets.UTF_8)) {
                places = new Gson().fromJson(reader, new TypeToken<List<PoiItem>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("amap/poi.json unreadable", e);
            }
        }
        return places;
    }

    /** great-circle distance in metres */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        /** pages start at 1; 0 also means the first */
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** a circle: centre and radius in metres */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
