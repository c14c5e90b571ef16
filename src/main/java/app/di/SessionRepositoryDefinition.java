package app.di;

import Fa.p_2;

import Ga.n_2;

import app.auth.SessionRepository;

final class SessionRepositoryDefinition extends n_2 implements p_2 {
   public static final SessionRepositoryDefinition INSTANCE = new SessionRepositoryDefinition();

   SessionRepositoryDefinition() {
      super(2);
   }

   /**
    * No dependencies: a new SessionRepository is built without touching the scope or parameters.
    */
   public final SessionRepository create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new SessionRepository();
   }

   @Override
   public Object l(Object scope, Object parameters) {
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
