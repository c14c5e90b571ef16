package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import android.content.Context;

import app.liveclass.LiveClassListRepository;
import app.liveclass.LiveClassListRepositoryImpl;

final class LiveClassListRepositoryDefinition extends n_2 implements p_2 {
   public static final LiveClassListRepositoryDefinition INSTANCE = new LiveClassListRepositoryDefinition();

   LiveClassListRepositoryDefinition() {
      super(2);
   }

   /**
    * Callers see only LiveClassListRepository; the Impl is built here from the scope's Context,
    * with parameters unused.
    */
   public final LiveClassListRepository create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new LiveClassListRepositoryImpl((Context) scope.g(D_2.b(Context.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates to create.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
