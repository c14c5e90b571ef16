/*
 * Three distinct marker objects, named DONE, NULL and UNINITIALIZED, compared by reference to tell
 * special states from ordinary values.
 */
package flow.internal;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowSymbols {
  public static final Symbol doneSymbol = new Symbol("DONE");
  
  public static final Symbol nullSymbol = new Symbol("NULL");
  
  public static final Symbol uninitializedSymbol = new Symbol("UNINITIALIZED");
}
