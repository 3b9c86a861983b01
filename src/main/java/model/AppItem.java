package model;

/**
 * One app of a "more apps" list: its name, icon URL and store link, whose text after "id=" is
 * the app's package.
 */
public class AppItem {

    private final String name;
    private final String iconUrl;
    private final String link;

    public AppItem(String name, String iconUrl, String link) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }
}
