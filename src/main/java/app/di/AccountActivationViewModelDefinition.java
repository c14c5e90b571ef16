/*
 * Builds an AccountActivationViewModel for Koin: invoke takes the scope and definition parameters
 * untyped, casts them and forwards to create, which resolves the single dependency, an
 * AccountActivationRepository, from the scope and never reads the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.activation.AccountActivationRepository;
import app.viewmodel.AccountActivationViewModel;

final class AccountActivationViewModelDefinition extends Lambda implements Function2 {
   public static final AccountActivationViewModelDefinition INSTANCE = new AccountActivationViewModelDefinition();

   AccountActivationViewModelDefinition() {
      // Arity 2 matches the scope and parameters pair that invoke accepts.
      super(2);
   }

   public final AccountActivationViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      return new AccountActivationViewModel((AccountActivationRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountActivationRepository.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
