/*
 * Holds the same career-totals row as AllGoalTable, but with person and category as full objects
 * rather than ids. Plain setters and getters do no checks, so every count defaults to 0 and each
 * object stays null until set.
 */
package com.brilaro.messivsronaldo.model;

/**
 * One tbl_all_goals row: a player's career apps, assists and goals in one category.
 */
public class AllGoal {
    private int id;
    private Person person;
    private Category category;
    private int apps;
    private int assists;
    /**
     * Goals count, named goal here but goals in AllGoalTable, so copying a row between the two
     * classes must pair these fields by hand.
     */
    private int goal;

    public AllGoal() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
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

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }
}
