/*
 * Callback through which the goal presenter delivers its SessionCategory entries to the screen.
 */
package com.brilaro.messivsronaldo.view;

import com.brilaro.messivsronaldo.model.SessionCategory;

import java.util.ArrayList;

public interface GoalActivityView {
	public void LoadExpandableListView(ArrayList<SessionCategory> sessionCategoryList);
}
