package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import app.activation.AccountActivationRepository;
import app.viewmodel.AccountActivationViewModel;

final class AccountActivationViewModelDefinition extends n_2 implements p_2 {
   public static final AccountActivationViewModelDefinition INSTANCE = new AccountActivationViewModelDefinition();

   AccountActivationViewModelDefinition() {
      super(2);
   }

   /**
    * The repository is looked up in the scope by class on each call; the parameters argument is
    * never read.
    */
   public final AccountActivationViewModel create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new AccountActivationViewModel((AccountActivationRepository) scope.g(D_2.b(AccountActivationRepository.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates; arguments of other types throw ClassCastException.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
