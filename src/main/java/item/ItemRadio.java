/*
 * A plain holder of a playable item's identity and stream.
 */
package item;

/**
 * A playable item: a radio station, or a podcast episode (ItemPodcast).
 */
public class ItemRadio {
    public String id, name, url, image, info;
    /**
     * Ratings start as the text "0", and the user's rating and review start empty.
     */
    public String averageRating = "0", totalRate = "0", userRating = "", userReview = "";
    /**
     * Starts false until something sets it.
     */
    public boolean isFavourite;

    public ItemRadio(String id, String name, String url, String image, String info) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.image = image;
        this.info = info;
    }
}
