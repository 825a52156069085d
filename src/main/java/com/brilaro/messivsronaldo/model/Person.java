/*
 * Holds a player's id and name; the name can only be set, since no getter exists.
 */
package com.brilaro.messivsronaldo.model;

/**
 * A player with a numeric id: 1 is Messi and 2 is Ronaldo.
 */
public class Person {
    private int id;
    private String personName;

    public Person() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
