/*
 * Reads the categories, the years and the IntGoal rows through three separate DbService instances
 * and passes all three lists unchanged to IntGoalActivityView in one call.
 */
package com.brilaro.messivsronaldo.presenter;

import android.content.Context;

import com.brilaro.messivsronaldo.model.Category;
import com.brilaro.messivsronaldo.model.IntGoal;
import com.brilaro.messivsronaldo.model.Year;
import com.brilaro.messivsronaldo.services.DbService;
import com.brilaro.messivsronaldo.view.IntGoalActivityView;

import java.util.List;

public class IntGoalActivityPresenterImpl implements IntGoalActivityPresenter {

    IntGoalActivityView intGoalActivityView;
    Context context;

    public IntGoalActivityPresenterImpl(IntGoalActivityView intGoalActivityView,Context context){
        this.intGoalActivityView=intGoalActivityView;
        this.context=context;
    }

    @Override
    public void setIntGoalValue() {

        List<Category> categoryList=new DbService(context).getCategoryForIntGoalList();
        List<Year> yearList=new DbService(context).getYearList();
        List<IntGoal> intGoalList=new DbService(context).getIntGoals();

        // No filtering or joining happens here; the view gets the lists in the order DbService
        // returned them.
        intGoalActivityView.LoadExpandableListView(intGoalList,categoryList,yearList);
    }
}
