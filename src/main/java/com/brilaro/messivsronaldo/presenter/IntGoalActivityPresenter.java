/*
 * Declares the single action setIntGoalValue, which loads the data for the int-goal screen.
 */
package com.brilaro.messivsronaldo.presenter;

public interface IntGoalActivityPresenter {

    void setIntGoalValue();
}
