/*
 * Inflates the ronaldo_fragement layout and passes its AdView to Utility.showAdd before returning
 * the view, so an ad request is made on every view creation.
 */
package com.brilaro.messivsronaldo.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilaro.messivsronaldo.R;
import com.brilaro.messivsronaldo.util.Utility;
import com.google.android.gms.ads.AdView;

public class RonaldoBioFragment   extends Fragment {
    Context context=null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached here; the fragment manager places the returned view into the
        // container.
        View view = inflater.inflate(R.layout.ronaldo_fragement, container, false);
        context=getActivity();
        AdView mAdView = (AdView)view.findViewById(R.id.adView);
        new Utility(context).showAdd(mAdView);
        return view;
    }
}
