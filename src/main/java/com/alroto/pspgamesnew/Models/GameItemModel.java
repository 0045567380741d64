package com.alroto.pspgamesnew.Models;

import java.util.List;

/**
 * One game of the games list, as read with Gson: the row shows its image, name and size; its
 * details screen gets the image, name, link, description and badge.
 */
public class GameItemModel {
    private String name;
    private String link;
    private String image;
    private String size;
    private String description;
    private String badge;
    private List<String> categories;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getSize() {
        return size;
    }

    public String getDescription() {
        return description;
    }

    public String getBadge() {
        return badge;
    }

    public List<String> getCategories() {
        return categories;
    }
}
