package app.listeners;

/**
 * The Word Guess achievements: the points, the step between levels, and each achievement's name,
 * image and the points it needs.
 */
public class AchievementTracker {
    public int points, startPoints, pointsStep;
    public String[] names, images;
    public int[] pointsRequired;
    public boolean announced;
    public int current;

    public AchievementTracker(int points, int startPoints, int pointsStep, String[] names, String[] images, int[] pointsRequired, boolean announced, int current) {
        this.points = points;
        this.startPoints = startPoints;
        this.pointsStep = pointsStep;
        this.names = names;
        this.images = images;
        this.pointsRequired = pointsRequired;
        this.announced = announced;
        this.current = current;
    }
}
