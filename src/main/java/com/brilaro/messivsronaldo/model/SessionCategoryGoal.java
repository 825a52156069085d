/*
 * Groups one row's counts, its season with category, and its person, so a single object carries
 * all three.
 */
package com.brilaro.messivsronaldo.model;

/**
 * Ties a goal row's figures to its season, category and person.
 */
public class SessionCategoryGoal {
    /**
     * Counts only; the season and category come from sessionCategory.
     */
    private Goal goal;
    private SessionCategory sessionCategory;
    private Person person;

    public SessionCategoryGoal() {
    }

    public Goal getGoal() {
        return goal;
    }

    public void setGoal(Goal goal) {
        this.goal = goal;
    }

    public SessionCategory getSessionCategory() {
        return sessionCategory;
    }

    public void setSessionCategory(SessionCategory sessionCategory) {
        this.sessionCategory = sessionCategory;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
