/*
 * Loads the career-goal rows and the categories that group them, then hands both to the view in
 * one call.
 */
package com.brilaro.messivsronaldo.presenter;

import android.content.Context;

import com.brilaro.messivsronaldo.model.AllGoal;
import com.brilaro.messivsronaldo.model.Category;
import com.brilaro.messivsronaldo.services.DbService;
import com.brilaro.messivsronaldo.view.AllGoalActivityView;

import java.util.List;

/**
 * Presenter for the all-goal screen. It reads the goals and categories from DbService and passes
 * them to the view.
 */
public class AllGoalActivityPresenterImpl implements AllGoalActivityPresenter{

    AllGoalActivityView allGoalActivityView;
    Context context;
    /**
     * Only stores the view and context; nothing is loaded until setAllGoalValue is called.
     */
    public AllGoalActivityPresenterImpl(AllGoalActivityView allGoalActivityView,Context context){
        this.allGoalActivityView=allGoalActivityView;
        this.context=context;
    }

    @Override
    public void setAllGoalValue() {
        // Each query builds its own DbService on the stored context, so the two reads share no
        // state and run one after the other on the calling thread.
        List<AllGoal> allGoals=new DbService(context).getAllGoals();
        List<Category> categories=new DbService(context).getCategoryForAllGoalList();
        // Both lists go to the view together because the adapter matches goal rows to categories
        // by category id.
        allGoalActivityView.LoadListView(allGoals,categories);
    }
}
