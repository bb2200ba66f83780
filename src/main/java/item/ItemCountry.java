/*
 * A plain id and name pair; the fields are public and can change after construction.
 */
package item;

/**
 * A country with its radios.
 */
public class ItemCountry {
    public String id, name;

    public ItemCountry(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
