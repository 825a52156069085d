/*
 * Callback through which the international-goals presenter hands goals, categories and years to
 * the screen.
 */
package com.brilaro.messivsronaldo.view;

import com.brilaro.messivsronaldo.model.Category;
import com.brilaro.messivsronaldo.model.IntGoal;
import com.brilaro.messivsronaldo.model.Year;

import java.util.List;

public interface IntGoalActivityView {
	public void LoadExpandableListView(List<IntGoal> intGoalList,  List<Category> allGoalCategoryList, List<Year> intGoalYearList);
}
