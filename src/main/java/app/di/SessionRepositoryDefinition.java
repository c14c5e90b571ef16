/*
 * Returns a new SessionRepository from each create call without touching the scope or the
 * parameters; invoke casts its arguments and forwards.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.auth.SessionRepository;

final class SessionRepositoryDefinition extends Lambda implements Function2 {
   public static final SessionRepositoryDefinition INSTANCE = new SessionRepositoryDefinition();

   SessionRepositoryDefinition() {
      super(2);
   }

   public final SessionRepository create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // Built with no arguments, so no other binding needs to exist for this definition.
      return new SessionRepository();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
