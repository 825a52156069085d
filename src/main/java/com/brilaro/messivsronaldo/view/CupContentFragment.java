/*
 * Shows the cups in an expandable list under a banner ad. onCreateView wires up the views and asks
 * CupActivityPresenterImpl for the data. LoadExpandableListView then builds a CupAdapter and keeps
 * at most one group expanded by collapsing the previous group whenever a new one opens.
 */
package com.brilaro.messivsronaldo.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.brilaro.messivsronaldo.model.CupPersonSeason;
import com.brilaro.messivsronaldo.presenter.CupActivityPresenterImpl;
import com.brilaro.messivsronaldo.presenter.CupAdapter;
import com.brilaro.messivsronaldo.util.Utility;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CupContentFragment extends Fragment implements CupActivityView
{
	ExpandableListView expandableListViewCup = null;
	/**
	 * Position of the open group. It starts at 0, so the first group opens on load, and it is
	 * updated by the expand listener.
	 */
	int lastExpandedPosition = 0;
	
	Context context = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.cup_fragment, container, false);
		
		// Stored for LoadExpandableListView, which needs a Context for the adapter after
		// onCreateView returns.
		context = getActivity();
	
		AdView adView = (AdView) view.findViewById(R.id.adView);
		Utility utility = new Utility(context);
		utility.showAdd(adView);
				
		expandableListViewCup = (ExpandableListView)view.findViewById(R.id.expandableListViewCup);
		
		CupActivityPresenterImpl cupTableActivityPresenterImpl = new CupActivityPresenterImpl(this, context);
		// Comes after expandableListViewCup is assigned, since LoadExpandableListView writes to
		// that view.
		cupTableActivityPresenterImpl.setAllSeasonsCupValue();
		
		
		return view;
	}
	
	@Override
	public void LoadExpandableListView(ArrayList<CupPersonSeason> cupPersonSeasonList) 
	{
		CupAdapter cupAdapter = new CupAdapter(context, cupPersonSeasonList);
		
		expandableListViewCup.setAdapter(cupAdapter);
		
		// Opens the remembered group; on the first load that is group 0.
		expandableListViewCup.expandGroup(lastExpandedPosition);
		
		expandableListViewCup.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
			@Override
			public void onGroupExpand(int groupPosition) 
			{
				// Collapses the old group only when a different one opens. For example, with group
				// 1 open, expanding 4 closes 1 and stores 4, while re-expanding 1 leaves nothing
				// to collapse.
				if (lastExpandedPosition != -1 
                        && groupPosition != lastExpandedPosition)
                {
					expandableListViewCup.collapseGroup(lastExpandedPosition);
                }
				lastExpandedPosition = groupPosition;
			}
        });
	}
}
