/*
 * Keeps year, person and category as raw ids beside the three counts. GetVersionTest checks that a
 * refresh appends a row whose year id is 4.
 */
package com.brilaro.messivsronaldo.model;

/**
 * One tbl_int_goals row as stored, with plain ids for year, person and category.
 */
public class IntGoalTable {
    private int id;
    /**
     * A Year row's id, not the calendar year: a value of 4 means the Year whose id is 4.
     */
    private int year;
    private int person;
    private int category;
    private int apps;
    private int assists;
    private int goals;

    public IntGoalTable() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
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

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }
}
