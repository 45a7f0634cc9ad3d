// Stand-in for the Google Maps renderer's image factory, which can't run here (see
// com.google.android.gms.maps.MapView): it wraps the bitmap in the plain BitmapDescriptor of this
// folder. Only the members the app and android-maps-utils call.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
