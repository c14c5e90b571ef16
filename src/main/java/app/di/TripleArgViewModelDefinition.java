package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import app.auth.ApiRepository;
import app.auth.AuthRepository;
import app.profile.ProfileRepository;
import app.viewmodel.AuthViewModel;

final class TripleArgViewModelDefinition extends n_2 implements p_2 {
   public static final TripleArgViewModelDefinition INSTANCE = new TripleArgViewModelDefinition();

   TripleArgViewModelDefinition() {
      super(2);
   }

   /**
    * Three lookups in constructor order: AuthRepository, ApiRepository, then ProfileRepository,
    * each resolved from the scope; parameters are unused.
    */
   public final AuthViewModel create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new AuthViewModel((AuthRepository) scope.g(D_2.b(AuthRepository.class), null, null), (ApiRepository) scope.g(D_2.b(ApiRepository.class), null, null), (ProfileRepository) scope.g(D_2.b(ProfileRepository.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
