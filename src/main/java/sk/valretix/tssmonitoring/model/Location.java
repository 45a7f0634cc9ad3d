package sk.valretix.tssmonitoring.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Wraps a map LatLng so model classes can hold a position built from plain latitude and longitude.
 */
public class Location {

    private LatLng position;

    /**
     * Latitude comes first, then longitude; swapping them puts the point in the wrong place.
     */
    public Location(double lat, double lng){
        this.position = new LatLng(lat, lng);
    }

    public LatLng getLatLng(){
        return position;
    }

}
