/*
 * A Throwable whose constructor rejects a null message.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends Throwable {
   public MessageException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
