package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import app.progress.SubjectProgressRepository;
import app.viewmodel.SubjectProgressViewModel;

final class SubjectProgressViewModelDefinition extends n_2 implements p_2 {
   public static final SubjectProgressViewModelDefinition INSTANCE = new SubjectProgressViewModelDefinition();

   SubjectProgressViewModelDefinition() {
      super(2);
   }

   /**
    * Asks the scope for the interface type, not SubjectProgressRepositoryImpl; parameters are not
    * read.
    */
   public final SubjectProgressViewModel create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new SubjectProgressViewModel((SubjectProgressRepository) scope.g(D_2.b(SubjectProgressRepository.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates to create.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
