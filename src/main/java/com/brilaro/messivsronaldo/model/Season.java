/*
 * Plain bean for a season with an integer id and a display name, which CupAdapter and GoalAdapter
 * show as group header text.
 */
package com.brilaro.messivsronaldo.model;

public class Season {
    private int id;
    private String seasonsName;

    public Season() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeasonsName() {
        return seasonsName;
    }

    public void setSeasonsName(String seasonsName) {
        this.seasonsName = seasonsName;
    }
}
