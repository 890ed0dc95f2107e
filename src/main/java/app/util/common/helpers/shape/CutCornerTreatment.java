/*
 * Marks a corner as cut; the subclass adds nothing else.
 */
package app.util.common.helpers.shape;

public class CutCornerTreatment extends CornerTreatment {
}
