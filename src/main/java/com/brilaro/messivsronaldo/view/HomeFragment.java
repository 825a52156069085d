/*
 * Inflates the home layout and loads a banner ad into it; no other work happens on this screen.
 */
package com.brilaro.messivsronaldo.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilaro.messivsronaldo.util.Utility;
import com.google.android.gms.ads.AdView;

public class HomeFragment extends Fragment{
	
	Context context = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.home_fragment, container, false);
		
		context = getActivity();
		
		// The layout must contain an AdView with this id, otherwise findViewById returns null and
		// showAdd fails.
		AdView adView = (AdView) view.findViewById(R.id.adView);
		Utility utility = new Utility(context);
		utility.showAdd(adView);
		
		return view;
	}

}
