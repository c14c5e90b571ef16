package app.di;

import Fa.p_2;

import Ga.n_2;

import app.auth.AuthRepository;

final class AuthRepositoryDefinition extends n_2 implements p_2 {
   public static final AuthRepositoryDefinition INSTANCE = new AuthRepositoryDefinition();

   AuthRepositoryDefinition() {
      super(2);
   }

   /**
    * Needs nothing from the scope; both arguments are ignored and a new instance is returned.
    */
   public final AuthRepository create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new AuthRepository();
   }

   @Override
   public Object l(Object scope, Object parameters) {
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
