/*
 * Pairs a season with its categories in one of two shapes, a single Category or a List of them.
 * Each is set on its own, so either may stay null.
 */
package com.brilaro.messivsronaldo.model;

import java.util.List;

/**
 * A season with either one category or the list of categories shown under it.
 */
public class SessionCategory {
    private Season season;
    private Category category;
    /**
     * Held as given, so later changes to the caller's list show through this object.
     */
    private List<Category> categoryList;

    public SessionCategory() {
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }
}
