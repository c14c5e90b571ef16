/*
 * Builds a DiscussionViewModel for Koin around the DiscussionRepository resolved from the scope,
 * so a DiscussionRepository binding must exist for this one to succeed; invoke casts and delegates
 * to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.discussion.DiscussionRepository;
import app.viewmodel.DiscussionViewModel;

final class DiscussionViewModelDefinition extends Lambda implements Function2 {
   public static final DiscussionViewModelDefinition INSTANCE = new DiscussionViewModelDefinition();

   DiscussionViewModelDefinition() {
      super(2);
   }

   public final DiscussionViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // Parameters are not read; only the scope supplies the dependency.
      return new DiscussionViewModel((DiscussionRepository) scope.get(Reflection.getOrCreateKotlinClass(DiscussionRepository.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
