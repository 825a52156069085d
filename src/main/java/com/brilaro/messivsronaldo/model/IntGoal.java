/*
 * Keeps year, person and category as objects, while IntGoalTable holds the same row as ids. Unlike
 * AllGoal it has a getter for person, but id is still write-only. Counts default to 0 and the
 * three objects stay null until set.
 */
package com.brilaro.messivsronaldo.model;

/**
 * One tbl_int_goals row: a player's international apps, assists and goals in one year and category.
 */
public class IntGoal {
    private int id;
    /**
     * A Year whose id is what the stored row points at; its year field holds the calendar value.
     */
    private Year year;
    private Person person;
    private Category category;
    private int apps;
    private int assists;
    /**
     * Goal count, singular here as in AllGoal but plural in IntGoalTable.
     */
    private int goal;

    public IntGoal() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public Year getYear() {
        return year;
    }

    public void setYear(Year year) {
        this.year = year;
    }

    public Person getPerson() {
        return person;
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
