/*
 * Differs from AllGoal only in keeping person and category as ints, so building an AllGoal from
 * this row needs both ids looked up. Counts are plain ints that default to 0.
 */
package com.brilaro.messivsronaldo.model;

/**
 * One tbl_all_goals row as stored, with plain ids for person and category.
 */
public class AllGoalTable {
    private int id;
    private int person;
    private int category;
    private int apps;
    private int assists;
    private int goals;

    public AllGoalTable() {
    }

    /**
     * id has a setter but no getter, so a row can be filled with it but callers only ever read
     * back person, category and the counts.
     */
    public void setId(int id) {
        this.id = id;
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
