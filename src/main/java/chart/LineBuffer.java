/*
 * Holds a fixed-size float vertex array, a write cursor and the x and y animation phases that
 * subclasses read while filling. reset rewinds the cursor without clearing the data.
 */
package chart;

public abstract class LineBuffer {
    protected int bufferIndex = 0;
    protected int firstIndex = 0;
    protected int lastIndex = 0;
    protected float phaseX = 1.0f;
    protected float phaseY = 1.0f;
    public final float[] vertices;

    public LineBuffer(int size) {
        this.vertices = new float[size];
    }

    public void reset() {
        this.bufferIndex = 0;
    }

    public void setPhase(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public int getCapacity() {
        return this.vertices.length;
    }
}
