package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import android.content.Context;

import app.progress.SubjectProgressRepository;
import app.progress.SubjectProgressRepositoryImpl;

final class SubjectProgressRepositoryDefinition extends n_2 implements p_2 {
   public static final SubjectProgressRepositoryDefinition INSTANCE = new SubjectProgressRepositoryDefinition();

   SubjectProgressRepositoryDefinition() {
      super(2);
   }

   /**
    * Callers get the SubjectProgressRepository type; the Impl class is chosen only here, built
    * from the scope's Context.
    */
   public final SubjectProgressRepository create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new SubjectProgressRepositoryImpl((Context) scope.g(D_2.b(Context.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates; other argument types throw ClassCastException.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
