/*
 * A plain holder for one section: HomeAdapter shows the title, plays from podcasts and puts id
 * into the play source tag.
 */
package item;

import java.util.ArrayList;

/**
 * A home section: its title and the items it shows.
 */
public class ItemHome {
    public String id, title;
    public ArrayList<ItemRadio> podcasts;

    public ItemHome(String id, String title, ArrayList<ItemRadio> podcasts) {
        this.id = id;
        this.title = title;
        this.podcasts = podcasts;
    }
}
