/*
 * Displays all-time goal figures in an expandable list, with a banner ad. onCreateView wires up
 * the views and asks AllGoalActivityPresenterImpl to load data. LoadListView then builds the
 * adapter from the lists it receives. Only one group stays open, because the listener collapses
 * the previously open group whenever another expands.
 */
package com.brilaro.messivsronaldo.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.brilaro.messivsronaldo.model.AllGoal;
import com.brilaro.messivsronaldo.model.Category;
import com.brilaro.messivsronaldo.presenter.AllGoalActivityPresenterImpl;
import com.brilaro.messivsronaldo.presenter.AllGoalAdapter;
import com.brilaro.messivsronaldo.util.Utility;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class AllGoalsContentFragment extends Fragment implements AllGoalActivityView
{
	/**
	 * Index of the open group. It starts at 0 so the first group is expanded when the list loads,
	 * and it survives later adapter reloads.
	 */
	int lastExpandedPosition = 0;
	
	ExpandableListView expandableListView = null;
	
	Context context = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.goal_all_fragment, container, false);
		
		// Kept in a field so LoadListView can build the adapter after onCreateView has returned.
		context = getActivity();
		
		AdView adView = (AdView) view.findViewById(R.id.adView);
		Utility utility = new Utility(context);
		utility.showAdd(adView);
	
		expandableListView = (ExpandableListView)view.findViewById(R.id.expandableListViewAllGoal);
		
		AllGoalActivityPresenterImpl allGoalActivityPresenterImpl = new AllGoalActivityPresenterImpl(this, context);
		// LoadListView uses expandableListView, so this call comes after that field is assigned.
		allGoalActivityPresenterImpl.setAllGoalValue();
		
		return view;
	}
	
	@Override
	public void LoadListView(List<AllGoal> allGoalList, List<Category> allCategoryList) 
	{
		AllGoalAdapter allGoalAdapter = new AllGoalAdapter(context, allGoalList, allCategoryList);
		
		expandableListView.setAdapter(allGoalAdapter);
		
		// Reopens the last expanded group, which is 0 on the first load.
		expandableListView.expandGroup(lastExpandedPosition);
		
		expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
			@Override
			public void onGroupExpand(int groupPosition) 
			{
				// -1 is treated as no open group. For example, expanding group 2 while 0 is open
				// collapses 0 and records 2.
				if (lastExpandedPosition != -1 
                        && groupPosition != lastExpandedPosition)
                {
					expandableListView.collapseGroup(lastExpandedPosition);
                }
				lastExpandedPosition = groupPosition;
			}
        });
	}
}
