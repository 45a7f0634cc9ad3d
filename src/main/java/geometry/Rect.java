/*
 * Immutable axis-aligned rectangle with its center computed at construction. The contains checks
 * include the edges, but the intersect checks are strict, so two rectangles that only share an
 * edge do not intersect.
 */
package geometry;

public class Rect {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    /**
     * The arguments are in the order left, right, top, bottom. new Rect(0, 10, 0, 4) has its
     * center at (5, 2). Containment expects left ≤ right and top ≤ bottom.
     */
    public Rect(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.centerX = (left + right) / 2.0;
        this.centerY = (top + bottom) / 2.0;
    }

    public boolean contains(double x, double y) {
        return left <= x && x <= right && top <= y && y <= this.bottom;
    }

    public boolean containsRect(Rect rect) {
        return rect.left >= left && rect.right <= right && rect.top >= top && rect.bottom <= bottom;
    }

    public boolean containsPoint(Point point) {
        return contains(point.x, point.y);
    }

    public boolean intersectsBounds(double minX, double maxX, double minY, double maxY) {
        return minX < right && left < maxX && minY < this.bottom && top < maxY;
    }

    public boolean intersects(Rect rect) {
        return intersectsBounds(rect.left, rect.right, rect.top, rect.bottom);
    }
}
