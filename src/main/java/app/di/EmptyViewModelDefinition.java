/*
 * Koin definition that returns a fresh StateViewModel with no dependencies, ignoring both the
 * scope and the parameters; invoke casts and forwards to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.viewmodel.StateViewModel;

final class EmptyViewModelDefinition extends Lambda implements Function2 {
   /**
    * One shared instance; the class holds no state.
    */
   public static final EmptyViewModelDefinition INSTANCE = new EmptyViewModelDefinition();

   EmptyViewModelDefinition() {
      super(2);
   }

   public final StateViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      return new StateViewModel();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
