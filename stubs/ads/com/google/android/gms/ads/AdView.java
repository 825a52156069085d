/*
 * Stand-in for the ad service's banner view, which can't be had here: a plain View that layouts
 * hold; it shows no ad and keeps the last request handed to it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    /**
     * Ad size and unit attributes from the layout go unread here, whereas the real AdView reads
     * them from this attribute set.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }
}
