package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import app.discussion.DiscussionRepository;
import app.viewmodel.DiscussionViewModel;

final class DiscussionViewModelDefinition extends n_2 implements p_2 {
   public static final DiscussionViewModelDefinition INSTANCE = new DiscussionViewModelDefinition();

   DiscussionViewModelDefinition() {
      super(2);
   }

   /**
    * Needs a DiscussionRepository from the scope; the parameters argument is not read.
    */
   public final DiscussionViewModel create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new DiscussionViewModel((DiscussionRepository) scope.g(D_2.b(DiscussionRepository.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates to create.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
