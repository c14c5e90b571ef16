package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import android.content.Context;

import app.auth.ApiRepository;
import app.auth.ApiRepositoryImpl;

final class ApiRepositoryDefinition extends n_2 implements p_2 {
   public static final ApiRepositoryDefinition INSTANCE = new ApiRepositoryDefinition();

   ApiRepositoryDefinition() {
      super(2);
   }

   /**
    * Binds the ApiRepository interface to ApiRepositoryImpl, built with the scope's Context;
    * parameters are ignored.
    */
   public final ApiRepository create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new ApiRepositoryImpl((Context) scope.g(D_2.b(Context.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates to create.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
