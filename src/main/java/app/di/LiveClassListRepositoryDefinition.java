/*
 * Provides the LiveClassListRepository binding as a LiveClassListRepositoryImpl over the Context
 * from the Koin scope; invoke casts the scope and parameters and delegates to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.liveclass.LiveClassListRepository;
import app.liveclass.LiveClassListRepositoryImpl;

final class LiveClassListRepositoryDefinition extends Lambda implements Function2 {
   public static final LiveClassListRepositoryDefinition INSTANCE = new LiveClassListRepositoryDefinition();

   LiveClassListRepositoryDefinition() {
      super(2);
   }

   public final LiveClassListRepository create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // Only the scope is used; definition parameters are ignored, so a caller cannot pass a
      // different Context this way.
      return new LiveClassListRepositoryImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
