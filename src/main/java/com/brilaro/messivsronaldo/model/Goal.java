/*
 * Carries only the three counts of one row, with no ids; SessionCategoryGoal supplies the season,
 * category and person.
 */
package com.brilaro.messivsronaldo.model;

/**
 * A player's apps, assists and goals for one season and category.
 */
public class Goal {
    private int apps;
    private int assists;
    /**
     * Named goals here, whereas AllGoal and IntGoal call the same count goal.
     */
    private int goals;

    public Goal() {
    }

    public int getApps() {
        return apps;
    }

    public void setApps(int apps) {
        this.apps = apps;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }
}
