// Stand-in for the Google Maps renderer's image handle, which can't run here (see
// com.google.android.gms.maps.MapView): it holds the bitmap itself, for the GoogleMap stand-in to
// draw and tests to read.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
