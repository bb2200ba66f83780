/*
 * A plain id and name pair; the fields are public and can change after construction.
 */
package item;

/**
 * A radio category.
 */
public class ItemCategory {
    public String id, name;

    public ItemCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
