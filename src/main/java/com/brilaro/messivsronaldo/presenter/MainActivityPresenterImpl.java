/*
 * Fills the main screen's goal counters: it looks up the latest season id, sums the goals column
 * for person 1 and person 2 in that season, and hands both totals to the view in one GoalForMain.
 */
package com.brilaro.messivsronaldo.presenter;

import android.content.Context;

import com.brilaro.messivsronaldo.model.GoalForMain;
import com.brilaro.messivsronaldo.services.DbService;
import com.brilaro.messivsronaldo.view.MainActivityView;

public class MainActivityPresenterImpl implements MainActivityPresenter {
    MainActivityView mainActivityView;
    Context context;
    public MainActivityPresenterImpl(MainActivityView mainActivityView,Context context) {
         this.mainActivityView=mainActivityView;
        this.context=context;
    }

    @Override
    public void setValueGoal() {
        GoalForMain goalForMain=new GoalForMain();
        // Each DbService call opens and closes its own helper, so these three calls use three
        // separate connections.
        int lastSeason= new DbService(context).getLatestSeason();
        goalForMain.setMessiGoal(new DbService(context).getSummationOfAllSeasonsGoal(1,lastSeason,"goals"));
        goalForMain.setRonaldoGoal(new DbService(context).getSummationOfAllSeasonsGoal(2,lastSeason,"goals"));
        mainActivityView.setValueToGoal(goalForMain);
    }
}
