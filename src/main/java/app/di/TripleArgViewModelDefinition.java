/*
 * Builds an AuthViewModel for Koin from three repositories resolved in the scope, AuthRepository,
 * ApiRepository and ProfileRepository; invoke casts its untyped arguments and delegates to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.auth.ApiRepository;
import app.auth.AuthRepository;
import app.profile.ProfileRepository;
import app.viewmodel.AuthViewModel;

final class TripleArgViewModelDefinition extends Lambda implements Function2 {
   public static final TripleArgViewModelDefinition INSTANCE = new TripleArgViewModelDefinition();

   TripleArgViewModelDefinition() {
      super(2);
   }

   public final AuthViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // Lookups run left to right in constructor order and each is unqualified; if one has no
      // binding, Koin throws before the view model is constructed, and the parameters are never
      // read.
      return new AuthViewModel((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (ApiRepository) scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null), (ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
