/*
 * Holds two integers, fixed at construction and read only through the two getters.
 */
package app.geometry;

public class IntPair {

  private int first;
  private int second;

  public IntPair(int f, int s) {
    first = f;
    second = s;
  }

  public int getFirst() {
    return first;
  }

  public int getSecond() {
    return second;
  }
}
