/*
 * Provides the SubjectProgressRepository binding as a SubjectProgressRepositoryImpl built on the
 * Context resolved from the Koin scope; invoke casts and delegates to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.progress.SubjectProgressRepository;
import app.progress.SubjectProgressRepositoryImpl;

final class SubjectProgressRepositoryDefinition extends Lambda implements Function2 {
   public static final SubjectProgressRepositoryDefinition INSTANCE = new SubjectProgressRepositoryDefinition();

   SubjectProgressRepositoryDefinition() {
      super(2);
   }

   public final SubjectProgressRepository create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // The return type is the interface that SubjectProgressViewModelDefinition looks up in the
      // scope, with no qualifier on either side.
      return new SubjectProgressRepositoryImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
