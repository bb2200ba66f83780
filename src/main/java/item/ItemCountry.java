package item;

/**
 * A country with its radios.
 */
public class ItemCountry {
    public String id, name, image;

    public ItemCountry(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
