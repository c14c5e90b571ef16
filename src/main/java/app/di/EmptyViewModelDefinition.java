package app.di;

import Fa.p_2;

import Ga.n_2;

import app.viewmodel.StateViewModel;

final class EmptyViewModelDefinition extends n_2 implements p_2 {
   public static final EmptyViewModelDefinition INSTANCE = new EmptyViewModelDefinition();

   EmptyViewModelDefinition() {
      super(2);
   }

   /**
    * Takes no dependencies; returns a new StateViewModel and ignores both scope and parameters.
    */
   public final StateViewModel create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new StateViewModel();
   }

   @Override
   public Object l(Object scope, Object parameters) {
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
