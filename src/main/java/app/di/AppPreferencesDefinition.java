/*
 * Supplies AppPreferences to Koin by building it on the Context resolved from the scope; the
 * untyped invoke casts its arguments and calls create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.preferences.AppPreferences;

final class AppPreferencesDefinition extends Lambda implements Function2 {
   /**
    * Stateless shared instance, so the same object can be registered without allocating a new
    * lambda each time.
    */
   public static final AppPreferencesDefinition INSTANCE = new AppPreferencesDefinition();

   AppPreferencesDefinition() {
      super(2);
   }

   public final AppPreferences create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      return new AppPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
