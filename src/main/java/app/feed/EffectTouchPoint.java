/*
 * Mutable record of one touch pointer for effects: its id, phase, position, force and contact
 * radius, with a one-line text dump.
 */
package app.feed;

public class EffectTouchPoint {
    public float force;
    public float majorRadius;
    public int pointerId;
    public TouchPhase touchEvent;
    public float x;
    public float y;

    @Override
    public String toString() {
        // Produces for example "pointerId: 0, TouchEvent: BEGAN, x: 1.0, y: 2.0, force: 0.5,
        // majorRadius: 3.0"; a null phase prints as "null".
        StringBuilder b = new StringBuilder();
        b.append("pointerId: ");
        b.append(this.pointerId);
        b.append(", ");
        b.append("TouchEvent: ");
        b.append(this.touchEvent);
        b.append(", ");
        b.append("x: ");
        b.append(this.x);
        b.append(", ");
        b.append("y: ");
        b.append(this.y);
        b.append(", ");
        b.append("force: ");
        b.append(this.force);
        b.append(", ");
        b.append("majorRadius: ");
        b.append(this.majorRadius);
        return b.toString();
    }
}
