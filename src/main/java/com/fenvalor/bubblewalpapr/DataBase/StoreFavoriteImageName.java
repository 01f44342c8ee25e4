package com.fenvalor.bubblewalpapr.DataBase;

/**
 * One favourite image name, as DatabaseHandler stores it.
 */
public class StoreFavoriteImageName {

    /**
     * Kept as given, unchecked; DatabaseHandler stores it as is.
     */
    private String imageName;

    public StoreFavoriteImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }
}
