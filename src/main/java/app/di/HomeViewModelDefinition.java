/*
 * Builds a HomeViewModel for Koin from the HomeworkRepository resolved in the scope; invoke casts
 * its untyped scope and parameters and calls create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.homework.HomeworkRepository;
import app.viewmodel.HomeViewModel;

final class HomeViewModelDefinition extends Lambda implements Function2 {
   public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

   HomeViewModelDefinition() {
      super(2);
   }

   public final HomeViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // The lookup is unqualified and the parameters go unused, so each HomeViewModel gets the
      // scope's default HomeworkRepository binding.
      return new HomeViewModel((HomeworkRepository) scope.get(Reflection.getOrCreateKotlinClass(HomeworkRepository.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
