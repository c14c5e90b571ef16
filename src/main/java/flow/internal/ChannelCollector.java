/*
 * Adapts a SendChannel into a flow collector: each emitted value is sent to the channel, and emit
 * suspends whenever the send suspends, as when the channel's buffer is full.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector<T> implements FlowCollector<T> {
  private final SendChannel<? super T> channel;
  
  public ChannelCollector(SendChannel<? super T> channel) {
    this.channel = channel;
  }
  
  public Object emit(T value, Continuation<? super Unit> continuation) {
    Object result = this.channel.send(value, continuation);
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      return result; 
    return Unit.INSTANCE;
  }
}
