/*
 * Koin definition for ApiRepository that yields an ApiRepositoryImpl wrapping the Context resolved
 * from the scope; invoke only casts its two arguments and delegates to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.auth.ApiRepository;
import app.auth.ApiRepositoryImpl;

final class ApiRepositoryDefinition extends Lambda implements Function2 {
   public static final ApiRepositoryDefinition INSTANCE = new ApiRepositoryDefinition();

   ApiRepositoryDefinition() {
      super(2);
   }

   public final ApiRepository create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // The null qualifier and null parameter supplier request the plain, unqualified Context
      // binding; the definition parameters are ignored.
      return new ApiRepositoryImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
