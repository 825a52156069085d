/*
 * Plain holder of a year row: id is the key that stored rows reference, and year is the number
 * shown.
 */
package com.brilaro.messivsronaldo.model;

/**
 * A calendar year with a numeric id; international goal rows point at the id.
 */
public class Year {
    private int id;
    /**
     * An int, so the refresh must parse the text it receives; GetVersionTest shows an empty value
     * is skipped and the stored year kept.
     */
    private int year;

    public Year() {
    }

    public int getId() {
        return id;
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
}
