/*
 * Holds two goal counts, messiGoal and ronaldoGoal, as a plain bean; both start at zero until set.
 */
package com.brilaro.messivsronaldo.model;

public class GoalForMain {

    private int messiGoal;
    private int ronaldoGoal;

    public int getMessiGoal() {
        return messiGoal;
    }

    public void setMessiGoal(int messiGoal) {
        this.messiGoal = messiGoal;
    }

    public int getRonaldoGoal() {
        return ronaldoGoal;
    }

    public void setRonaldoGoal(int ronaldoGoal) {
        this.ronaldoGoal = ronaldoGoal;
    }
}
