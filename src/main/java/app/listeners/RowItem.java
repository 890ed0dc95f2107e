package app.listeners;

/**
 * One row of a list menu: its title and score, and the drawable names of its cup, icon background
 * and icon.
 */
public class RowItem {
    public String title, score, cupImage, iconBackground, iconImage;

    public RowItem(String title, String score, String cupImage, String iconBackground, String iconImage) {
        this.title = title;
        this.score = score;
        this.cupImage = cupImage;
        this.iconBackground = iconBackground;
        this.iconImage = iconImage;
    }
}
