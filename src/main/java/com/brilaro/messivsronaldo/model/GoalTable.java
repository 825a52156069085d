/*
 * Keeps season, person and category as raw int ids next to the three counts. GetVersionTest reads
 * these rows through DbService.getGoalTable and prints each as
 * season/person/category:apps/assists/goals, so the getters below are what its comparisons rest
 * on.
 */
package com.brilaro.messivsronaldo.model;

/**
 * One tbl_goals row as stored, with plain ids for season, person and category.
 */
public class GoalTable {
    private int id;
    /**
     * Season id; in the tests, rows with season 4 exist only after a refresh adds that season.
     */
    private int seasons;
    private int person;
    private int category;
    private int apps;
    private int assists;
    private int goals;

    public GoalTable() {
    }

    /**
     * The row id can be set but has no getter, so rows are told apart by season, person and
     * category.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getSeasons() {
        return seasons;
    }

    public void setSeasons(int seasons) {
        this.seasons = seasons;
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
