/*
 * Declares the single action setValueGoal, which sets the goal values on the main screen.
 */
package com.brilaro.messivsronaldo.presenter;

public interface MainActivityPresenter {

    void setValueGoal();
}
