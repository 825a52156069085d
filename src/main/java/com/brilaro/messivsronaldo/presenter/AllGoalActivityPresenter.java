/*
 * Declares the single action setAllGoalValue, which an all-goal presenter must implement.
 */
package com.brilaro.messivsronaldo.presenter;

public interface AllGoalActivityPresenter {

    void setAllGoalValue();
}
