/*
 * Callback through which the all-goals presenter hands its goals and categories to the screen.
 */
package com.brilaro.messivsronaldo.view;

import com.brilaro.messivsronaldo.model.AllGoal;
import com.brilaro.messivsronaldo.model.Category;

import java.util.List;

public interface AllGoalActivityView {
	public void LoadListView(List<AllGoal> allGoalList, List<Category> allGoalCategoryList);
}
