/*
 * Null-safe Retrofit success test: a null response counts as failure, otherwise Retrofit's 2xx
 * check decides.
 */
package app.viewmodel;

import retrofit2.Response;

public abstract class ResponseUtils {
   public static final boolean isSuccessful(Response response) {
      return response != null && response.isSuccessful();
   }
}
