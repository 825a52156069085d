/*
 * Shows international goal figures in an expandable list with a banner ad. onCreateView finds the
 * list and asks IntGoalActivityPresenterImpl for data. LoadExpandableListView builds an
 * IntGoalAdapter from the three lists it receives, goals, categories and years, and installs a
 * listener that keeps only one group expanded at a time.
 */
package com.brilaro.messivsronaldo.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.brilaro.messivsronaldo.model.Category;
import com.brilaro.messivsronaldo.model.IntGoal;
import com.brilaro.messivsronaldo.model.Year;
import com.brilaro.messivsronaldo.presenter.IntGoalActivityPresenterImpl;
import com.brilaro.messivsronaldo.presenter.IntGoalAdapter;
import com.brilaro.messivsronaldo.util.Utility;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class IntGoalsContentFragment extends Fragment implements IntGoalActivityView
{
	/**
	 * Open-group index. It starts at 0 so the first group is expanded on load, and the expand
	 * listener overwrites it.
	 */
	int lastExpandedPosition = 0;
	
	ExpandableListView expandableListView = null;
	
	Context context = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.goal_int_fragment, container, false);
		
		// Kept for LoadExpandableListView, which creates the adapter with this Context.
		context = getActivity();
		
		AdView adView = (AdView) view.findViewById(R.id.adView);
		Utility utility = new Utility(context);
		utility.showAdd(adView);
	
		// Uses the same id as the all-goals layout, so goal_int_fragment must define
		// expandableListViewAllGoal or this lookup returns null.
		expandableListView = (ExpandableListView)view.findViewById(R.id.expandableListViewAllGoal);
		
		IntGoalActivityPresenterImpl intGoalActivityPresenterImpl = new IntGoalActivityPresenterImpl(this, context);
		// Placed after expandableListView is assigned, because LoadExpandableListView sets the
		// adapter on it.
		intGoalActivityPresenterImpl.setIntGoalValue();
		
		return view;
	}
	
	@Override
	public void LoadExpandableListView(List<IntGoal> intGoalList, List<Category> allGoalCategoryList, List<Year> intGoalYearList) 
	{
		// All three lists go to the adapter unchanged; how they are combined into groups and rows
		// is decided there.
		IntGoalAdapter intGoalAdapter = new IntGoalAdapter(context, intGoalList, allGoalCategoryList, intGoalYearList);
		
		expandableListView.setAdapter(intGoalAdapter);
		
		// Expands the remembered group, 0 on the first load.
		expandableListView.expandGroup(lastExpandedPosition);
		
		expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
			@Override
			public void onGroupExpand(int groupPosition) 
			{
				// -1 would mean no group is open. For example, expanding group 5 while 2 is open
				// collapses 2 and records 5.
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
