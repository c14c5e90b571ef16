/*
 * Creates a DiscussionRepository for Koin from the Context resolved in the scope; the parameters
 * are ignored and invoke only casts and forwards to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.discussion.DiscussionRepository;

final class DiscussionRepositoryDefinition extends Lambda implements Function2 {
   public static final DiscussionRepositoryDefinition INSTANCE = new DiscussionRepositoryDefinition();

   DiscussionRepositoryDefinition() {
      super(2);
   }

   public final DiscussionRepository create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // The Context lookup uses no qualifier, so whichever Context is bound without one is used.
      return new DiscussionRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
