/*
 * Marks a corner as rounded; the subclass adds nothing else.
 */
package app.util.common.helpers.shape;

public class RoundedCornerTreatment extends CornerTreatment {
}
