/*
 * Declares two actions for the goal screen: building the expandable list and loading the values
 * for every season.
 */
package com.brilaro.messivsronaldo.presenter;

public interface GoalActivityPresenter {

    void  MakeExpandableListForGoal();

    void setAllSeasonsGoalValue();
}
