package sk.valretix.tssmonitoring.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Wraps a map LatLng so model classes can hold a position built from plain latitude and longitude.
 * LatLng is not serializable, so writeObject stores the position as two doubles.
 */
public class Location implements Serializable {

    private transient LatLng position;

    /**
     * Latitude comes first, then longitude; swapping them puts the point in the wrong place.
     */
    public Location(double lat, double lng){
        this.position = new LatLng(lat, lng);
    }

    public LatLng getLatLng(){
        return position;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeDouble(position.latitude);
        oos.writeDouble(position.longitude);
    }

    private void readObject(ObjectInputStream ois) throws IOException {
        position = new LatLng(ois.readDouble(), ois.readDouble());
    }

}
