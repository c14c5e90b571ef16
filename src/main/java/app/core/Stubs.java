/*
 * Holds a static method that does nothing when called.
 */
package app.core;

public abstract class Stubs
{
  public static void noOp()
  {
  }
}
