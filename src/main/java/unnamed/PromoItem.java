package unnamed;

/**
 * One promoted app of the "more apps" list: its icon, name, short text and store link.
 */
public class PromoItem {
    public String imageUrl;
    public String title;
    public String description;
    public String link;
}
