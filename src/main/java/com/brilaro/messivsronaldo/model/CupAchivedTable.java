/*
 * Nothing here turns season, person or cup into Season, Person or Cup objects; callers resolve
 * each id themselves.
 */
package com.brilaro.messivsronaldo.model;

/**
 * One tbl_cup_achived row: the cup a person won in a season, all as plain ids.
 */
public class CupAchivedTable {
    private int id;
    /**
     * A single season id despite the plural name, matching GoalTable.seasons.
     */
    private int seasons;
    private int person;
    private int cup;

    public CupAchivedTable() {
    }

    /**
     * Only a setter exists for id, so callers read back season, person and cup but never the row
     * id.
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

    public int getCup() {
        return cup;
    }

    public void setCup(int cup) {
        this.cup = cup;
    }
}
