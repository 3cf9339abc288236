/* Stand-in for AMap's search SDK (com.amap.api.services), whose service can't be reached here: searches the POI file stubs/resources/amap/poi.json. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
