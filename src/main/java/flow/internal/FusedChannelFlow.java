/*
 * Wraps an upstream flow in a ChannelFlowOperator. Fusing with new context, capacity or overflow
 * settings goes through create, which builds another wrapper around the same upstream flow.
 * Collection forwards to the upstream's collect.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

/**
 * A flow whose collection runs this.flow directly into the collector, with no channel in between.
 */
public final class FusedChannelFlow extends ChannelFlowOperator {
  // Default-argument constructor: each bit set in mask selects the default value of one parameter.
  public FusedChannelFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
    // Example: mask 6 keeps the given overflow policy but takes EmptyCoroutineContext and capacity
    // -3; bit 1 is never checked, so flow is always the argument passed in.
    this(flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
  }
  
  @Override
  protected ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
    return new FusedChannelFlow(this.flow, context, capacity, onBufferOverflow);
  }
  
  @Override
  protected Object flowCollect(FlowCollector collector, Continuation continuation) {
    // The suspension marker is passed up unchanged, and any other completed result is replaced by
    // Unit.
    Object result = this.flow.collect(collector, continuation);
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    } 
    return Unit.INSTANCE;
  }
  
  public FusedChannelFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
    super(flow, context, capacity, onBufferOverflow);
  }
}
