/*
 * Pairs one Cup with one Person in a mutable bean with a no-argument constructor; both fields stay
 * null until their setters are called.
 */
package com.brilaro.messivsronaldo.model;

public class CupPerson {

    private Cup cup;
    private Person person;

    public CupPerson(){
    }

    public Cup getCup() {
        return cup;
    }

    public void setCup(Cup cup) {
        this.cup = cup;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
