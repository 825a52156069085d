/*
 * Shows the about screen, bouncing the version text and opening a social page in a browser when
 * the like button is tapped. Each tap first checks connectivity through Utility and shows a toast
 * instead when no network is active.
 */
package com.brilaro.messivsronaldo.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilaro.messivsronaldo.util.Utility;

public class AboutContentFragment extends Fragment{
	
	View view;
	ImageView btn_like_facebook;
	Utility utility = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Created once per view so the click handler can reuse it.
		utility = new Utility(getActivity());
		
		view = inflater.inflate(R.layout.about_fragment, container, false);
		
		btn_like_facebook = (ImageView)view.findViewById(R.id.btn_like_facebook);
		
		Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);
		
		TextView textView_V = (TextView)view.findViewById(R.id.textView_V);
		textView_V.setAnimation(animation);
		
		btn_like_facebook.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(utility.isInternetConnected())
				{
					// Needs an app that handles ACTION_VIEW for web links; startActivity throws
					// ActivityNotFoundException if none is installed.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
					startActivity(browserIntent);
				}
				else
				{
					Toast.makeText(getActivity(), "Turn on your Internet Connectivity", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		return view;
	}

}
