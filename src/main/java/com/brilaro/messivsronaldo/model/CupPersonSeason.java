/*
 * Groups the cup-person pairs listed under one Season; CupAdapter treats each instance as one
 * group and its list as that group's children.
 */
package com.brilaro.messivsronaldo.model;

import java.util.ArrayList;

public class CupPersonSeason {

    private Season season;
    /**
     * Starts null, so it must be set before CupAdapter asks for its size.
     */
    private ArrayList<CupPerson> cupPersonArrayList;

    public CupPersonSeason(){
    }

    public ArrayList<CupPerson> getCupPersonArrayList() {
        return cupPersonArrayList;
    }

    public void setCupPersonArrayList(ArrayList<CupPerson> cupPersonArrayList) {
        this.cupPersonArrayList = cupPersonArrayList;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }
}
