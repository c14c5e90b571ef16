/*
 * Callback that receives one string value.
 */
package app.core;

public abstract interface StringCallback
{
  public abstract void onValue(String v);
}
