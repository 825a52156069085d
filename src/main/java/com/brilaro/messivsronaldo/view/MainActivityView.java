/*
 * Callback that the presenter uses to push goal counts into the main screen.
 */
package com.brilaro.messivsronaldo.view;

import com.brilaro.messivsronaldo.model.GoalForMain;

public interface MainActivityView {
    public void setValueToGoal(GoalForMain goal);
}
