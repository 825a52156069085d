/*
 * Bean with an id and a seasons_name, kept in package-private fields and exposed through getters
 * and setters; it holds no other logic.
 */
package com.brilaro.messivsronaldo.model;

public class SeasonsTable {

    int id;
    String seasons_name;
    public SeasonsTable(){

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeasons_name() {
        return seasons_name;
    }

    public void setSeasons_name(String seasons_name) {
        this.seasons_name = seasons_name;
    }
}
