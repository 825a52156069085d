/*
 * Plain holder pairing a category id with its display name; the name stays null until set.
 */
package com.brilaro.messivsronaldo.model;

/**
 * A competition category with the name that rows and group headers show.
 */
public class Category {
    /**
     * Identity the all-goal adapter uses to match goal rows to this category.
     */
    private int id;
    private String categoryName;

    public Category() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
