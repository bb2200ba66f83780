package item;

/**
 * A list entry; an empty one is posted on the bus when a shared play list is refreshed.
 */
public class ItemEntry {
    public String id, name, image;

    public ItemEntry(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
