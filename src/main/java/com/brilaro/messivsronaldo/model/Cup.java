/*
 * Plain holder for a cup's id, display name and image name, all set through setters with no
 * checks.
 */
package com.brilaro.messivsronaldo.model;

/**
 * A cup with its name and the name of the drawable that shows it.
 */
public class Cup {
    private int id;
    private String cupName;
    /**
     * A drawable's name as text, not a resource id, so it must be resolved by name before it can
     * be shown.
     */
    private String cupImage;

    public Cup() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCupName() {
        return cupName;
    }

    public void setCupName(String cupName) {
        this.cupName = cupName;
    }

    public String getCupImage() {
        return cupImage;
    }

    public void setCupImage(String cupImage) {
        this.cupImage = cupImage;
    }
}
