/*
 * Shows season goal figures in an expandable list with a banner ad. onCreateView finds the views
 * and asks GoalActivityPresenterImpl to supply the data, and LoadExpandableListView turns that
 * list into a GoalAdapter. The expand listener collapses the earlier group, so only one season
 * group is open at a time.
 */
package com.brilaro.messivsronaldo.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.brilaro.messivsronaldo.model.SessionCategory;
import com.brilaro.messivsronaldo.presenter.GoalActivityPresenterImpl;
import com.brilaro.messivsronaldo.presenter.GoalAdapter;
import com.brilaro.messivsronaldo.util.Utility;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class GoalContentFragment extends Fragment implements GoalActivityView
{
	/**
	 * Tracks the open group, starting at 0 so the first entry shows expanded when data arrives.
	 */
	int lastExpandedPosition = 0;
	
	ExpandableListView expandableListViewGoal = null;
	
	Context context = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.goal_fragment, container, false);
		
		// Held in a field because LoadExpandableListView builds its adapter later with it.
		context = getActivity();
	
		AdView adView = (AdView) view.findViewById(R.id.adView);
		Utility utility = new Utility(context);
		utility.showAdd(adView);
		
		expandableListViewGoal = (ExpandableListView)view.findViewById(R.id.expandableListView);
		
		GoalActivityPresenterImpl goalActivityPresenterImpl = new GoalActivityPresenterImpl(this, context);
		// Placed after expandableListViewGoal is found, because LoadExpandableListView sets the
		// adapter on it.
		goalActivityPresenterImpl.setAllSeasonsGoalValue();
		
		return view;
	}
	
	@Override
	public void LoadExpandableListView(ArrayList<SessionCategory> sessionCategoryList) {
		
		GoalAdapter goalAdapter = new GoalAdapter(context, sessionCategoryList);
		
		expandableListViewGoal.setAdapter(goalAdapter);
		
		// Expands the remembered group, which is 0 until the user opens another.
		expandableListViewGoal.expandGroup(lastExpandedPosition);
		
		expandableListViewGoal.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
			@Override
			public void onGroupExpand(int groupPosition) 
			{
				// Skips the collapse when the same group re-expands. For example, opening 3 while
				// 0 is open collapses 0, then stores 3.
				if (lastExpandedPosition != -1 
                        && groupPosition != lastExpandedPosition)
                {
					expandableListViewGoal.collapseGroup(lastExpandedPosition);
                }
				lastExpandedPosition = groupPosition;
			}
        });
		
	}
}
