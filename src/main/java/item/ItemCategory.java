package item;

/**
 * A radio category.
 */
public class ItemCategory {
    public String id, name, image;

    public ItemCategory(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
