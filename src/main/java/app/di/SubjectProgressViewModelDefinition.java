/*
 * Builds a SubjectProgressViewModel for Koin around the SubjectProgressRepository resolved from
 * the scope; invoke casts its untyped arguments and delegates to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.progress.SubjectProgressRepository;
import app.viewmodel.SubjectProgressViewModel;

final class SubjectProgressViewModelDefinition extends Lambda implements Function2 {
   public static final SubjectProgressViewModelDefinition INSTANCE = new SubjectProgressViewModelDefinition();

   SubjectProgressViewModelDefinition() {
      super(2);
   }

   public final SubjectProgressViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // Resolution is by type only, with no qualifier or parameters; the concrete repository is
      // whatever the scope binds to SubjectProgressRepository, such as the Impl built by
      // SubjectProgressRepositoryDefinition.
      return new SubjectProgressViewModel((SubjectProgressRepository) scope.get(Reflection.getOrCreateKotlinClass(SubjectProgressRepository.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
