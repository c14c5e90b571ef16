package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import app.homework.HomeworkRepository;
import app.viewmodel.HomeViewModel;

final class HomeViewModelDefinition extends n_2 implements p_2 {
   public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

   HomeViewModelDefinition() {
      super(2);
   }

   /**
    * Resolves a HomeworkRepository from the scope for the view model; parameters are not read.
    */
   public final HomeViewModel create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new HomeViewModel((HomeworkRepository) scope.g(D_2.b(HomeworkRepository.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates to create.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
