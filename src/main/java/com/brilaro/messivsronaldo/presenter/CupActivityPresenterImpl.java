/*
 * Loads every season and then the cup-person data grouped by those seasons through DbService, and
 * hands the resulting list to the CupActivityView in one call.
 */
package com.brilaro.messivsronaldo.presenter;

import android.content.Context;

import com.brilaro.messivsronaldo.model.CupPersonSeason;
import com.brilaro.messivsronaldo.model.Season;
import com.brilaro.messivsronaldo.services.DbService;
import com.brilaro.messivsronaldo.view.CupActivityView;

import java.util.ArrayList;
import java.util.List;

public class CupActivityPresenterImpl implements CupActivityPresenter {

    Context context;
    CupActivityView cupActivityView;

    public CupActivityPresenterImpl(CupActivityView cupActivityView,Context context){
        this.cupActivityView=cupActivityView;
        this.context=context;
    }

    @Override
    public void setAllSeasonsCupValue() {

        List<Season> seasonList = new DbService(context).getSeasonList();

        // Each call builds a new DbService from the stored context; the seasons are read first
        // because getAllCupValue takes them as input.
        ArrayList<CupPersonSeason>  arrayListCupSeason = new DbService(context).getAllCupValue(seasonList);

        cupActivityView.LoadExpandableListView(arrayListCupSeason);
    }

}
