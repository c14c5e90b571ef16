package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import android.app.Application;

import subscription.SubscriptionRepository;

import app.viewmodel.PlanCartViewModel;

final class PlanCartViewModelDefinition extends n_2 implements p_2 {
   public static final PlanCartViewModelDefinition INSTANCE = new PlanCartViewModelDefinition();

   PlanCartViewModelDefinition() {
      super(2);
   }

   /**
    * Both dependencies come from the scope, SubscriptionRepository before Application as the
    * constructor takes them; parameters are unused.
    */
   public final PlanCartViewModel create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new PlanCartViewModel((SubscriptionRepository) scope.g(D_2.b(SubscriptionRepository.class), null, null), (Application) scope.g(D_2.b(Application.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
