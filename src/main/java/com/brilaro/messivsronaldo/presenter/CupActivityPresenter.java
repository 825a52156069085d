/*
 * Declares the single action setAllSeasonsCupValue, which loads cup data for every season.
 */
package com.brilaro.messivsronaldo.presenter;

public interface CupActivityPresenter {

    void setAllSeasonsCupValue();
}
