/*
 * Koin definition that returns a new AuthRepository from each create call, reading neither the
 * scope nor the parameters; invoke just casts and forwards.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.auth.AuthRepository;

final class AuthRepositoryDefinition extends Lambda implements Function2 {
   public static final AuthRepositoryDefinition INSTANCE = new AuthRepositoryDefinition();

   AuthRepositoryDefinition() {
      // Arity 2, as the Function2 contract that Koin calls requires.
      super(2);
   }

   public final AuthRepository create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      return new AuthRepository();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
