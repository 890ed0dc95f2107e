/*
 * Lets an animation grow or move a reveal circle on a view. The property reads and writes a
 * widget's RevealInfo only through its getter and setter. The evaluator builds each in-between
 * circle from a start and an end circle. Paired, they suit an object animator: each frame the
 * evaluator makes a RevealInfo and the property's set hands it to the widget.
 */
package app.util.common.helpers.circularreveal;

import android.animation.TypeEvaluator;
import android.util.Property;

import app.util.AppUtilsKt;

/**
 * A view that can be revealed by a growing circle.
 */
public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    /** The circle's centre and radius. */
    class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    class CircularRevealProperty extends Property<CircularRevealWidget, RevealInfo> {
        /**
         * One shared instance; its get and set call the widget directly, so the name
         * "circularReveal" is only a label.
         */
        public static final Property<CircularRevealWidget, RevealInfo> CIRCULAR_REVEAL = new CircularRevealProperty("circularReveal");

        private CircularRevealProperty(String name) {
            super(RevealInfo.class, name);
        }

        @Override
        public RevealInfo get(CircularRevealWidget widget) {
            return widget.getRevealInfo();
        }

        @Override
        public void set(CircularRevealWidget widget, RevealInfo revealInfo) {
            widget.setRevealInfo(revealInfo);
        }
    }

    class CircularRevealEvaluator implements TypeEvaluator<RevealInfo> {
        public static final TypeEvaluator<RevealInfo> CIRCULAR_REVEAL = new CircularRevealEvaluator();

        @Override
        public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
            // A new RevealInfo is built on each call, so start and end stay unchanged; centre x,
            // centre y and radius are each lerped on their own at the same fraction.
            return new RevealInfo(AppUtilsKt.lerp(start.centerX, end.centerX, fraction),
                    AppUtilsKt.lerp(start.centerY, end.centerY, fraction),
                    AppUtilsKt.lerp(start.radius, end.radius, fraction));
        }
    }
}
