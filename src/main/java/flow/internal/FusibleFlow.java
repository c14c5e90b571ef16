/*
 * Declares a flow that can be combined with a new context, capacity and overflow policy through
 * fuse; Defaults supplies the default-argument variant.
 */
package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow extends Flow {
  Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
  
  abstract class Defaults {
    // Each bit set in mask selects the default value of one parameter.
    public static Flow fuse(FusibleFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
      // A non-null marker signals a super call, which this helper rejects.
      if (marker != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse"); 
      // Example: mask 3 fuses with EmptyCoroutineContext and capacity -3 but keeps the given
      // overflow policy.
      return flow.fuse((mask & 0x1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 0x2) != 0 ? -3 : capacity, (mask & 0x4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }
  }
}
