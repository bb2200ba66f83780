package item;

/**
 * A radio category; an empty one is posted on the bus when the playing item changes.
 */
public class ItemCategory {
    public String id, name, image;

    public ItemCategory(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
