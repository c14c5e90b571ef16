/*
 * Koin definition that builds a PlanCartViewModel from a SubscriptionDataSource and the
 * Application, both resolved from the scope; invoke casts the untyped arguments and calls create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.app.Application;

import subscription.SubscriptionDataSource;

import app.viewmodel.PlanCartViewModel;

final class PlanCartViewModelDefinition extends Lambda implements Function2 {
   /**
    * Shared stateless instance; each create call makes a new PlanCartViewModel.
    */
   public static final PlanCartViewModelDefinition INSTANCE = new PlanCartViewModelDefinition();

   PlanCartViewModelDefinition() {
      super(2);
   }

   /**
    * Both dependencies come from the scope, SubscriptionDataSource before Application as the
    * constructor takes them; parameters are unused.
    */
   public final PlanCartViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      return new PlanCartViewModel((SubscriptionDataSource) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionDataSource.class), null, null), (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // The casts throw ClassCastException if anything other than a Scope and DefinitionParameters
      // is passed.
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
