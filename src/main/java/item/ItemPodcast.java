/*
 * Adds no fields; HomeAdapter checks for this type with instanceof to open episodes instead of
 * playing.
 */
package item;

/**
 * A podcast; it plays like a radio, from its stream url.
 */
public class ItemPodcast extends ItemRadio {
    public ItemPodcast(String id, String name, String url, String image, String info) {
        super(id, name, url, image, info);
    }
}
