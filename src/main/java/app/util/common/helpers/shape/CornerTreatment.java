package app.util.common.helpers.shape;

/**
 * How a shape's corner is drawn; the subclasses name the kinds.
 */
public class CornerTreatment {
}
