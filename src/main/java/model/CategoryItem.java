package model;

/**
 * One category of the categories screen: what its row shows (title, description, image) and the
 * category that a tap hands on to the games list.
 */
public class CategoryItem {
    private final String title;
    private final String category;
    private final String description;
    private final String image;

    public CategoryItem(String title, String category, String description, String image) {
        this.title = title;
        this.category = category;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
