/*
 * Builds one SessionCategory per season, each pointing at the same category list, and hands the
 * whole list to GoalActivityView for display. The season and category lists each come from their
 * own fresh DbService.
 */
package com.brilaro.messivsronaldo.presenter;

import android.content.Context;

import com.brilaro.messivsronaldo.model.Category;
import com.brilaro.messivsronaldo.model.Season;
import com.brilaro.messivsronaldo.model.SessionCategory;
import com.brilaro.messivsronaldo.services.DbService;
import com.brilaro.messivsronaldo.view.GoalActivityView;

import java.util.ArrayList;
import java.util.List;

public class GoalActivityPresenterImpl implements GoalActivityPresenter {

    Context context;
    GoalActivityView goalActivityView;

    public GoalActivityPresenterImpl(GoalActivityView goalActivityView,Context context){
        this.goalActivityView=goalActivityView;
        this.context=context;
    }


    @Override
    public void MakeExpandableListForGoal() {

    }

    @Override
    public void setAllSeasonsGoalValue() {

        List<Season> seasonList = new DbService(context).getSeasonList();
        List<Category> categoryList = new DbService(context).getCategoryList();
        ArrayList<SessionCategory> arrayListSessionCategory= new ArrayList<>();

        // Keeps DbService's season order; GoalAdapter treats group position p as season id
        // latestSeason - p, so that order has to match.
        for(Season season : seasonList){
            SessionCategory sessionCategory=new SessionCategory();
            sessionCategory.setSeason(season);
            // Every entry shares one list instance, so a change made through one season shows up
            // under all of them.
            sessionCategory.setCategoryList(categoryList);
            arrayListSessionCategory.add(sessionCategory);
        }
        goalActivityView.LoadExpandableListView(arrayListSessionCategory);
    }
}
